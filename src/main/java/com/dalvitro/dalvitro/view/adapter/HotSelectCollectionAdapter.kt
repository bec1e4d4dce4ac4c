/*
 * Shows filter tags where at most one can be selected, and selection is matched by label.
 * filterSelectionEntity holds the current choice. selectionEntity mirrors it as a list of zero or
 * one entries, which getEntityArrayList exposes. Each tap updates both fields and then redraws all
 * rows.
 */
package com.dalvitro.dalvitro.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

class HotSelectCollectionAdapter(
    private var tags: List<FilterSelectionEntity>
) : RecyclerView.Adapter<HotSelectCollectionAdapter.ItemViewHolder>() {

    private var context: Context? = null

    /**
     * Cleared on every tap before any add, so it never holds more than one entity.
     */
    private val selectionEntity: ArrayList<FilterSelectionEntity> = arrayListOf()

    /**
     * The selected tag, or null when nothing is selected. bind compares rows against it.
     */
    private var filterSelectionEntity: FilterSelectionEntity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        this.context = parent.context
        return ItemViewHolder(
            ItemCollectionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> {
        return selectionEntity
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = tags?.get(position) ?: throw NullPointerException()
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return tags?.size?: 0
    }

    inner class ItemViewHolder(var binding: ItemCollectionSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterSelectionEntity) {
            binding.tvTag.text = item.label
            // Matching is by label rather than entity equality, so every entity that shares the
            // selected label is styled as selected.
            if (filterSelectionEntity != null && filterSelectionEntity!!.label == item.label) {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                binding.tvTag.setTextColor(
                    context?.resources?.getColor(R.color.color_222222) ?: throw NullPointerException()
                )
            } else {
                binding.tvTag.setTextColor(
                    context?.resources?.getColor(R.color.color_9b9b9b) ?: throw NullPointerException()
                )
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
            }
            binding.root.setOnClickListener {
                enterSearchResultPage(item)
            }
        }
    }

    // Single selection: tapping the selected tag again clears the selection.
    @SuppressLint("NotifyDataSetChanged")
    internal fun enterSearchResultPage(input: FilterSelectionEntity) {
        // Example: with A selected, tapping A leaves the list empty and the field null. Tapping B
        // instead leaves only B in both.
        selectionEntity.clear()
        if (filterSelectionEntity == null)
        {
            filterSelectionEntity = input
            selectionEntity.add(filterSelectionEntity?: throw NullPointerException())
        }
        else
        {
            // Tapping the tag that is already selected, judged by label, clears the selection
            // without adding anything.
            if (input.label == filterSelectionEntity?.label)
            {
                filterSelectionEntity = null
            }
            else
            {
                filterSelectionEntity = input
                selectionEntity.add(filterSelectionEntity?: throw NullPointerException())
            }
        }
        notifyDataSetChanged()
    }
}
