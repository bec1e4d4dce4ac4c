/*
 * Shows filter tags in which any number can be selected at once. Tapping a row adds or removes its
 * entity from the selectionEntity list, then redraws every row, and bind styles a row as selected
 * whenever that list contains its entity. Callers can seed the selection with setEntityArrayList
 * and read it back with getEntityArrayList. bind reads the context captured in onCreateViewHolder,
 * which is set because RecyclerView always creates a holder before binding it.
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

class HotCollectionTagsAdapter(
    private var tags: List<FilterSelectionEntity>,
) : RecyclerView.Adapter<HotCollectionTagsAdapter.ItemViewHolder>() {

    private var context: Context? = null

    /**
     * Membership is decided by FilterSelectionEntity equality through contains and remove, so
     * equal entities count as the same tag.
     */
    private var selectionEntity: ArrayList<FilterSelectionEntity> = arrayListOf()

    fun setEntityArrayList(selectionEntity: List<FilterSelectionEntity>) {
        // The list is cast and kept as is, not copied, so the caller must pass a real ArrayList,
        // and later taps change that same object.
        this.selectionEntity = selectionEntity as ArrayList<FilterSelectionEntity>
    }

    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> {
        // Returns the live selection list, so the caller sees later taps without calling again.
        return selectionEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Kept so bind can resolve text colors from resources.
        this.context = parent.context
        return ItemViewHolder(
            ItemCollectionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = tags?.get(position) ?: throw NullPointerException()
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    inner class ItemViewHolder(var binding: ItemCollectionSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterSelectionEntity) {
            binding.tvTag.text = item.label
            // Example: tapping A and then B leaves both selected, and tapping A again leaves only
            // B.
            if (selectionEntity.contains(item)) {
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

    // Toggles the tag in the multi-selection list.
    @SuppressLint("NotifyDataSetChanged")
    internal fun enterSearchResultPage(input: FilterSelectionEntity) {
        if (selectionEntity.contains(input)) {
            selectionEntity.remove(input)
        } else {
            selectionEntity.add(input)
        }
        // Redraws all rows so each one re-reads its selected state from selectionEntity.
        notifyDataSetChanged()
    }
}
