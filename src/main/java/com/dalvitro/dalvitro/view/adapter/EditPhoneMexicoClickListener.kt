/*
 * Lets the user change the shipping address's phone number from the head row, showing it in
 * tvPhonemexico. A confirm/cancel dialog holds an EditText prefilled with the current number. On
 * confirm the text goes to the view and to updateOrderAddress, which receives the whole address
 * with only the phone replaced. The address is read through a shared Ref.ObjectRef at click time
 * and is never modified here.
 */
package com.dalvitro.dalvitro.view.adapter

import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ShippingAddressEntity

import kotlin.jvm.internal.Ref

/**
 * Asks for a new phone number, shows it and saves it to the order's address.
 */
class EditPhoneMexicoClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder, private val address: Ref.ObjectRef<ShippingAddressEntity>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val et = EditText(holder.adapter.context!!)
        et.setText(address.element.phoneNumber)
        // Moves the cursor past the prefilled number, for example to index 8 for an 8-digit
        // number, so input appends.
        et.setSelection(et.text.length)
        et.inputType = InputType.TYPE_CLASS_PHONE
        // Horizontal padding for the field: the x30 dimension in pixels, truncated to Int.
        val margin = holder.adapter.context!!.resources.getDimension(R.dimen.x30).toInt()
        AlertDialog.Builder(holder.adapter.context!!)
                .setTitle(R.string.new_phone_number)
                .setView(et, margin, 0, margin, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    val phone = et.text.toString()
                    // Rejects only an exactly empty string; spaces or incomplete numbers are
                    // accepted.
                    if (phone != "") {
                        dialog.dismiss()
                        // Updated before the request goes out, so the row shows the number even
                        // when saving fails.
                        holder.binding!!.tvPhonemexico.text = phone
                        // All other arguments are copied from the current address element, with
                        // transactionId from the adapter; saveAddressCallBack receives the
                        // response.
                        ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                                .updateOrderAddress(holder.adapter.transactionId,
                                        address.element.name, address.element.streetAddress1,
                                        address.element.country.value, address.element.state.value,
                                        address.element.zipCode, phone, address.element.city, address.element.unit,
                                        address.element.id, address.element.isDefaultAddress, address.element.cpf, address.element.phoneArea)
                                .enqueue(holder.adapter.saveAddressCallBack())
                    } else {
                        UIUitls.showToast("Please input a available phone!")
                    }
                }
                .create().show()
    }

}
