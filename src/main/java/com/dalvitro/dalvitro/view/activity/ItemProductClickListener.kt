/*
 * Opens the product page for this row's product, tagged "product_detail"; a null context skips the
 * launch.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.garrivan.domain.entity.ProductEntity

class ItemProductClickListener(private val holder: VoteShowActivity.ProductAdapter.ItemProductViewHolder, private val productEntity: ProductEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.context?.startActivity(ProductActivity.navigator(holder.adapter.context!!, productEntity.id, null, "product_detail"))
    }
}
