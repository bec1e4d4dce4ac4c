package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.facebook.share.model.ShareLinkContent

/**
 * On the product page the share goes to the adapter's button listener. On a show it offers the
 * share sheet for the show's first product; a Facebook share then runs through the show's
 * ShareDialog.
 */
class ShareClickListener private constructor(private val holder: ProductActivity.ProductAdapter.HeadViewHolder?,
                                             private val activity: VoteShowActivity?) : View.OnClickListener {
    internal constructor(holder: ProductActivity.ProductAdapter.HeadViewHolder) : this(holder, null)

    constructor(activity: VoteShowActivity) : this(null, activity)

    override fun onClick(v: View) {
        if (holder != null) {
            holder.adapter.onButtonClickListener?.onShare()
            return
        }
        val activity = activity!!
        val products = activity.reqShowingDetailInfo?.products
        if (products == null || products.isEmpty()) return
        if (activity.shareBottomDialog == null) {
            activity.shareBottomDialog = ShareBottomDialog.shareProduct(products[0])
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
