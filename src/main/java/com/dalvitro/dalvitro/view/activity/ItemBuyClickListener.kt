/*
 * Handles a product row's buy tap. It hands the product to the adapter's button listener, if one
 * is set, and always logs a buy event with its id.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity

class ItemBuyClickListener(private val holder: VoteShowActivity.ProductAdapter.ItemProductViewHolder, private val productEntity: ProductEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.onButtonClickListener?.onBuy(productEntity)

        AmazonEventNameUtils.productBuy(productEntity.id)

    }
}
