/*
 * Handles a product row's like tap only when the adapter's login check passes. It sets the like
 * icon to the opposite of the current wishlist state and sends that same flag, with the product
 * id, to the button listener. It then logs a save event.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity

class ItemLikeClickListener(private val holder: VoteShowActivity.ProductAdapter.ItemProductViewHolder, private val listViewModule: ProductListViewModule, private val position: Int, private val productEntity: ProductEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the check fails, the icon stays as it is and nothing is sent or logged.
        if (holder.adapter.checkLogin()) {
            holder.binding.ibLike.setLike(!listViewModule.isWishlist)
            holder.adapter.onButtonClickListener?.onLike(position, productEntity.id, !listViewModule.isWishlist)

            AmazonEventNameUtils.productSave(productEntity.id)
        }
    }
}
