/*
 * Shows a fixed list of filter selections as tags, one label per row. Tapping a row passes that
 * row's entity to enterSearchResultPage.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.databinding.ItemHotSearchBinding
import com.garrivan.domain.entity.FilterSelectionEntity

class TagsCollectionAdapter(private var tags: List<FilterSelectionEntity>) : RecyclerView.Adapter<TagsCollectionAdapter.ItemViewHolder>() {
    private var context: Context? = null

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The context is re-captured from the parent on every holder creation.
        context = parent.context
        val binding = ItemHotSearchBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Position maps straight onto the list given at construction, so the item count and the
        // binding stay consistent.
        val it = tags[position]
        holder.bind(it)
    }

    inner class ItemViewHolder(var binding: ItemHotSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(it: FilterSelectionEntity) {
            binding.tvTag.text = it.label
            // The listener is set again on each bind, so a recycled row reports the entity it
            // currently shows.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    enterSearchResultPage(it)
                }
            })
        }

    }

    fun enterSearchResultPage(it: FilterSelectionEntity) {
    }

}
