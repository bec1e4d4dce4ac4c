/*
 * Lets the user change the shipping address's phone number from the head row. It opens a
 * confirm/cancel dialog holding an EditText prefilled with the current number. On confirm it
 * writes the new text to tvPhone and sends the whole address to updateOrderAddress with only the
 * phone replaced. The address is read through a shared Ref.ObjectRef at click time, and the entity
 * itself is not modified here.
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
class EditPhoneClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder, private val address: Ref.ObjectRef<ShippingAddressEntity>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val et = EditText(holder.adapter.context!!)
        et.setText(address.element.phoneNumber)
        // Puts the cursor after the prefilled text, for example at index 10 for a 10-character
        // number, so typing appends.
        et.setSelection(et.text.length)
        et.inputType = InputType.TYPE_CLASS_PHONE
        // Left and right inset for the field, taken from the x30 dimension in pixels and truncated
        // to Int.
        val margin = holder.adapter.context!!.resources.getDimension(R.dimen.x30).toInt()
        AlertDialog.Builder(holder.adapter.context!!)
                .setTitle(R.string.new_phone_number)
                .setView(et, margin, 0, margin, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    val phone = et.text.toString()
                    // Only an exactly empty string is rejected, so whitespace or a partial number
                    // passes.
                    if (phone != "") {
                        dialog.dismiss()
                        // The view changes before the request is sent, so it shows the new number
                        // even if saving fails.
                        holder.binding!!.tvPhone.text = phone
                        // Every other field comes from the current address element and
                        // transactionId from the adapter; the adapter's saveAddressCallBack
                        // handles the result.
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
