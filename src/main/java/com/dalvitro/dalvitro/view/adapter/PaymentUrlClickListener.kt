/*
 * Head-row click handler that opens the order's payment page in a Custom Tab with a translucent
 * black toolbar. The pay method chooses the URL: the MercadoPago list is tried first, then the
 * boleto list. A method in neither list opens nothing.
 */
package com.dalvitro.dalvitro.view.adapter

import android.net.Uri
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.PaymentWrapper

class PaymentUrlClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // payMethod is made a string by concatenation so it can be looked up in string lists; a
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
