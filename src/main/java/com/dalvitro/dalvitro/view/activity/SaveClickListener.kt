package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.view.BaseApplication

/**
 * Guests are sent to login. Otherwise the product is saved, or removed when it is already in the
 * wishlist; 1 is the head's adapter position.
 */
internal class SaveClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = holder.adapter.onButtonClickListener ?: return
        if (!BaseApplication.mSession.hasLogin()) {
            listener.onLogin()
            return
        }
        val viewModule = holder.adapter.productViewModule ?: return
        holder.binding.ivSave.setLike(!viewModule.isWishList)
        listener.onSave(1, viewModule.productEntity.id, !viewModule.isWishList)
    }
}
