package com.dalvitro.dalvitro.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls

/**
 * Copies the SKU of the selected product to the clipboard. Nothing is copied while no product is
 * selected (currentIndex -1).
 */
internal class CopyClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = holder.adapter
        if (adapter.currentIndex == -1) return
        val sku = adapter.productDetail!!.products[adapter.currentIndex].parentSku
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("sku", sku))
        UIUitls.showToast(R.string.content_copied)
    }
}
