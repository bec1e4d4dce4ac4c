/*
 * Shows plain keyword strings, and tapping one opens SearchResultActivity for that keyword. The
 * intent comes from SearchResultActivity.navigator, built with the context captured when a holder
 * is created.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ItemHotv2SearchBinding
import com.dalvitro.dalvitro.view.activity.SearchResultActivity
import com.garrivan.domain.utils.TextUtils

class HotSearchAdapter(private var tags: List<String>) :
    RecyclerView.Adapter<HotSearchAdapter.ItemViewHolder>() {

    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Saved for building and starting the result screen's intent on tap.
        this.context = parent.context
        return ItemViewHolder(
            ItemHotv2SearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = tags?.get(position)?: throw NullPointerException()
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return tags?.size?: 0
    }

    inner class ItemViewHolder(var binding: ItemHotv2SearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvTag.text = item
            binding.root.setOnClickListener {
                enterSearchResultPage(item)
            }
        }
    }

    internal fun enterSearchResultPage(input: String) {
        // A keyword that TextUtils.isEmpty reports as empty starts nothing.
        if (!TextUtils.isEmpty(input)) {
            if (context != null) {
                val intent = SearchResultActivity.navigator(context?: throw NullPointerException(), input)
                // Starts from the RecyclerView parent's context, so the new screen opens on top of
                // whatever hosts this list.
                context?.startActivity(intent)
            }
        }
    }
}
