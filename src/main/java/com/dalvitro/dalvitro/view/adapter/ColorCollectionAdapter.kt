/*
 * RecyclerView adapter showing one tag row with the label of each FilterSelectionEntity in the
 * list given at construction. Each bound row gets a click listener that passes its entity to
 * enterSearchResultPage.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.databinding.ItemHotSearchBinding
import com.garrivan.domain.entity.FilterSelectionEntity

class ColorCollectionAdapter(
    private val tags: List<FilterSelectionEntity>
) : RecyclerView.Adapter<ColorCollectionAdapter.ItemViewHolder>() {
    private var context: Context? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        context = parent.context
        val binding = ItemHotSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Row count and lookup both come from tags, so position stays within 0 until tags.size.
        val entity = tags[position]
        holder.bind(entity)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    private fun enterSearchResultPage(s: FilterSelectionEntity) {

    }

    inner class ItemViewHolder(var binding: ItemHotSearchBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(s: FilterSelectionEntity) {
            binding.tvTag.text = s.label
            // The listener is replaced on every bind, so a recycled holder passes the entity of
            // its current position, not an earlier one.
            binding.root.setOnClickListener {
                enterSearchResultPage(s)
            }
        }

    }

}
