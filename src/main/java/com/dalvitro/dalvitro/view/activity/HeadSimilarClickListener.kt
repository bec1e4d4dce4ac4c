/*
 * Opens SmilarActivity and passes the adapter's showId as the "showId" extra; a null adapter
 * context throws.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.view.View

class HeadSimilarClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.context!!.startActivity(Intent(holder.adapter.context, SmilarActivity::class.java).apply {
            putExtra("showId", holder.adapter.showId)
        })
    }
}
