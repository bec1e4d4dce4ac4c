/*
 * Handles the buttons of OrderDetailAdapter for OrderDetailActivity. These cover adding a line
 * back to the bag, opening a product's variant sheet, fetching a return label, saving a product,
 * and confirming or cancelling the order. Network actions go through ApiConnection and pass their
 * replies to ProductDetailCallback or ReturnLabelCallback. Those callbacks reach the activity
 * through this listener.
 */
package com.dalvitro.dalvitro.view.activity

import android.util.Log

import com.dalvitro.dalvitro.view.adapter.OrderDetailAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule

class OrderDetailButtonListener(val activity: OrderDetailActivity) :
    OrderDetailAdapter.OnButtonClickListener {
    override fun addBag(order: OrderItem) {
        Log.e("tag", order.variantId)
        // Builds a one-item list for the order line, the same variant-and-quantity shape
        // EditVariantSelectListener sends.
        val list = ArrayList<ShopthisOutfitModule>()
        val item = ShopthisOutfitModule()
        item.variantId = order.variantId
        item.quantity = order.qty.toInt()
        list.add(item)
        activity.addCard(list)
    }

    override fun onBuy(productEntity: ProductEntity) {
        activity.showIndicator()
        // ProductDetailCallback hides the indicator shown here on both success and failure.
        ApiConnection.getNoRxjavaInstance(activity)
            .createApi(AppApi::class.java)
            .productDetail2(productEntity.id, null)
            .enqueue(ProductDetailCallback(this, productEntity))

    }

    override fun onhasReturnLabel(order: String) {
        activity.addreturnLabel(order)
        ApiConnection.getNoRxjavaInstance(activity)
            .createApi(AppApi::class.java)
            .downloadPdf(order)
            .enqueue(ReturnLabelCallback(this))
    }

    override fun onLogistics() {

    }

    override fun onSave(position: Int, id: String, like: Boolean) {
        activity.orderDetailPresenter.saveProduct(position, id, like)
    }

    override fun onConfirm() {
        // The buttons are shown only for a loaded order, so order is set here and in onCancel.
        val id = activity.order!!.id
        activity.preConfirmOrder(id)
    }

    override fun onCancel() {
        activity.preCancelOrder(activity.order!!.id)
    }

}
