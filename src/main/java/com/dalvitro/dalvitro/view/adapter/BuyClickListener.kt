/*
 * On tap, passes the product to the adapter's buy listener, if one is set, then logs a buy event
 * with the product's id.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity

internal class BuyClickListener(
    private val holder: OrderConfirmAdapter.ItemProductViewHolder,
    private val product :ProductEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.buttonClickListener?.onBuy(product)
        AmazonEventNameUtils.productBuy(product.id)

    }
}
