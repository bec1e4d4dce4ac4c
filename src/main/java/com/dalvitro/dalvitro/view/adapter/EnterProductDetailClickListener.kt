/*
 * Product-row click handler that passes the product and ProductListViewModule fixed at
 * construction to the adapter's enterProductDetail.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.garrivan.domain.entity.ProductEntity

class EnterProductDetailClickListener(private val holder: OrderConfirmAdapter.ItemProductViewHolder, private val product: ProductEntity, private val viewModule: ProductListViewModule) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.enterProductDetail(product, viewModule)
    }
}
