/*
 * Toggles a product's saved state on tap: updates the like icon, notifies the adapter's listener
 * with position and id, then logs a save event.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity

internal class SaveClickListener(
    private val holder: OrderConfirmAdapter.ItemProductViewHolder,
    private val viewModule: ProductListViewModule,
    private val position: Int,
    private val product :ProductEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Icon and callback both negate the same isWishlist value, so false becomes true for both.
        holder.binding.ibLike.setLike(!viewModule.isWishlist)
        holder.adapter.buttonClickListener?.onSave(position,product.id, !viewModule.isWishlist)
        AmazonEventNameUtils.productSave(product.id)
    }
}
