/*
 * Shows a fixed list of tags as selectable chips and keeps the chosen ones in selectionEntity. A
 * tap toggles that tag's membership and redraws every row, and bind styles selected chips with
 * bg_hot_select and dark text and all others in grey. Callers read or replace the selection
 * through the getter and setter, which share the list object itself.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

class HotCollectionAdapter(private var tags: List<FilterSelectionEntity>) :
    RecyclerView.Adapter<HotCollectionAdapter.ItemViewHolder>() {

    /**
     * Membership is tested with contains and remove, so it relies on FilterSelectionEntity
     * equality.
     */
    private var selectionEntity: ArrayList<FilterSelectionEntity> = ArrayList()
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        return ItemViewHolder(
            ItemCollectionSelectBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Returns the live list rather than a copy, so caller edits change the highlighting on the
     * next bind.
     */
    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> {
        return selectionEntity
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    fun setEntityArrayList(selectionEntity: List<FilterSelectionEntity>) {
        // The list object passed in is kept as is, so later taps mutate the caller's list.
        this.selectionEntity = selectionEntity as ArrayList<FilterSelectionEntity>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    inner class ItemViewHolder(var binding: ItemCollectionSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: FilterSelectionEntity) {
            binding.tvTag.text = s.label

            // On an empty selection the size check skips contains, and the tag is drawn
            // unselected.
            if (selectionEntity.size > 0 && selectionEntity.contains(s)) {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                binding.tvTag.setTextColor(context!!.resources.getColor(R.color.color_222222))
            } else {
                binding.tvTag.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
            }

            binding.root.setOnClickListener {
                enterSearchResultPage(s)
            }
        }
    }

    internal fun enterSearchResultPage(search: FilterSelectionEntity) {

        // Toggles membership, e.g. selection [A]: a tap on A gives [], then a tap on B gives [B].
        // The contains check keeps a tag from being added twice.
        if (selectionEntity.contains(search)) {
            selectionEntity.remove(search)
        } else {
            selectionEntity.add(search)
        }

        // Redraws every row because the tag count does not change and only the styling depends on
        // the selection.
        notifyDataSetChanged()
    }


}
