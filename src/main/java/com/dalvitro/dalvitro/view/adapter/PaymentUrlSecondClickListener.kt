/*
 * Head-row click handler with the same logic as PaymentUrlClickListener, for a second view. It
 * opens a Custom Tab with the MercadoPago URL when payMethod is in that list, otherwise with the
 * boleto URL when payMethod is in the boleto list. Otherwise the click does nothing.
 */
package com.dalvitro.dalvitro.view.adapter

import android.net.Uri
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.PaymentWrapper

class PaymentUrlSecondClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // String concatenation lets a payMethod of any type be matched against the string lists; a
        // null payMethod becomes the text null.
        if (PaymentWrapper.mercadopagoPayURLPayMethodList().contains("" + holder.adapter.orderConfirmEntity!!.payMethod)) {
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setToolbarColor(holder.adapter.context!!.resources.getColor(R.color.trans_80_black))
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.launchUrl(holder.adapter.context!!, Uri.parse(holder.adapter.orderConfirmEntity!!.mercadopagoPayURL))
        } else if (PaymentWrapper.boletoPayCodeURLPayURLPayMethodList().contains("" + holder.adapter.orderConfirmEntity!!.payMethod)) {
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setToolbarColor(holder.adapter.context!!.resources.getColor(R.color.trans_80_black))
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.launchUrl(holder.adapter.context!!, Uri.parse(holder.adapter.orderConfirmEntity!!.boletoPayCodeURL))
        }
    }
}
