package com.dalvitro.dalvitro.view.activity

import io.reactivex.functions.Consumer

/**
 * Hands each settled quantity text to the adapter, which clamps it and updates the field.
 */
internal class QtyChangeConsumer(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : Consumer<String> {
    override fun accept(text: String) {
        holder.adapter.handlerNum(text)
    }
}
