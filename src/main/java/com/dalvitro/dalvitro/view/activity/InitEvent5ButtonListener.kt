package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.facebook.share.model.ShareLinkContent
import com.garrivan.domain.entity.ProductEntity

class InitEvent5ButtonListener(val activity: ProductActivity) : ProductActivity.ProductAdapter.OnButtonClickListener {
    /**
     * A related product's buy button opens that product.
     */
    override fun onBuy(productEntity: ProductEntity) {
        activity.startActivity(ProductActivity.navigator(activity, productEntity.id, null, "product_detail"))
    }

    override fun onLogin() {
        activity.loginIn()
    }

    override fun onSave(position: Int, id: String, like: Boolean) {
        activity.productDetailPresenter.saveProduct(position, id, like)
    }

    /**
     * The share sheet is built once, from the product shown when it is first opened; a Facebook
     * share then runs through the page's ShareDialog, whose callback records it.
     */
    override fun onShare() {
        val productEntity = activity.mAdapter?.productViewModule?.productEntity ?: return
        if (activity.shareBottomDialog == null) {
            activity.shareBottomDialog = ShareBottomDialog.shareProduct(productEntity)
        }
        activity.shareBottomDialog!!.onShareSelect = object : ShareBottomDialog.OnSelectShareMethod {
            override fun onFacebookShare(shareLink: ShareLinkContent) {
                activity.shareDialog?.show(shareLink)
                activity.shareBottomDialog!!.dismissAllowingStateLoss()
            }

            override fun onInstagramShare(imageUrl: String) {}
        }
        activity.shareBottomDialog!!.show(activity.supportFragmentManager.beginTransaction(), "shareDialog")
    }
}
