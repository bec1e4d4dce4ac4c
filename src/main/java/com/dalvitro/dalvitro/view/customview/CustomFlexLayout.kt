/*
 * Lays out a wrapping set of filter buttons, one per FilterSelectionEntity, and tracks which ones
 * are chosen in single-choice or multi-choice mode. addAllView inflates and styles the buttons and
 * seeds currentSelected from each entity's hasSelected flag. Clicks go to onItemClick, which
 * restyles the buttons and updates that list, and clearSelectAll resets both. Because
 * currentSelected holds child indices, it stays correct only while children are added through
 * addAllView and none are removed or reordered. Call setClickModel before adding views.
 */
package com.dalvitro.dalvitro.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.FilterSelectionEntity
import com.google.android.flexbox.FlexboxLayout

class CustomFlexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Number of children that onItemClick repaints in single-choice mode; set to the new total
     * after each addAllView.
     */
    var childSize = 0
    var isSingleClick = true
    fun setClickModel(isSingleClick: Boolean) {
        this.isSingleClick = isSingleClick
    }

    /**
     * Child indices of chosen buttons; each single-choice update leaves exactly one entry.
     */
    var currentSelected: ArrayList<Int> = ArrayList()

    @SuppressLint("CutPasteId")
    fun addAllView(selections: List<FilterSelectionEntity>, num: Int, lp: LayoutParams?) {
        // New buttons take child indices starting at start. For example, with 3 children and num 2
        // they get positions 3 and 4, and childSize becomes 5. selections must hold at least num
        // entries.
        val start = childCount
        // An empty layout means a fresh list, so indices left over from earlier buttons are
        // dropped.
        if (start == 0) currentSelected.clear()
        childSize = start + num
        for (i in 1..num) {
            val view = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_selection, null)
            val button = view.findViewById<Button>(R.id.bt_filter_selection)
            button.text = selections[i - 1].label
            view.findViewById<Button>(R.id.bt_filter_selection).setOnClickListener { onItemClick(start + i - 1) }
            if (selections[i - 1].hasSelected) {
                view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_red))
                view.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.white))
                // In single-choice mode the last preselected entity wins, since each one replaces
                // the list.
                if (isSingleClick) {
                    currentSelected.clear()
                    currentSelected.add(start + i - 1)
                } else {
                    if(!currentSelected.contains(start + i - 1)) {
                        currentSelected.add(start + i - 1)
                    }
                }
            } else {
                view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_gray_bound))
                view.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
               // remove here takes the index as an element value, not as a list position.
               if(currentSelected.contains(start + i - 1) ) {
                   currentSelected.remove(start + i - 1)
               }
            }
            if (lp == null) {
                addView(view)
            } else {
                addView(view, lp)
            }
        }
    }

    private fun onItemClick(position: Int) {
        if (isSingleClick) {
            // Repaints every child in range so only the clicked one stays red.
            for (i in 0..this.childSize - 1) {
                val child = getChildAt(i)
                if (position == i) {
                    child.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_red))
                    child.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.white))
                } else {
                    child.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_gray_bound))
                    child.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
                }
                currentSelected.clear()
                currentSelected.add(position)
            }
        } else {
            val child = getChildAt(position)

            child.findViewById<Button>(R.id.bt_filter_selection).setBackgroundResource(R.drawable.bg_rectangle_red)
            child.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.white))
            // A second click on a chosen button deselects it and paints it gray again.
            if(!currentSelected.contains(position)) {
                currentSelected.add(position)
            }else{
                currentSelected.remove(position)
                child.findViewById<Button>(R.id.bt_filter_selection).setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
            child.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
            }


        }
    }



    /**
     * Returns the live list itself, so changes made by a caller alter this view's selection.
     */
    val selectItems: ArrayList<Int>
       get () {
           return currentSelected
       }

    fun clearSelectAll() {
        // Single-choice mode resets only the first recorded index.
        if (currentSelected.size == 0) return
        if (isSingleClick) {
            val index = currentSelected[0]
            val child = getChildAt(index)
            child.findViewById<Button>(R.id.bt_filter_selection)
                .setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
            child.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
        } else {
            for (i in currentSelected) {
                val child = getChildAt(i)
                child.findViewById<Button>(R.id.bt_filter_selection)
                    .setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                child.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
            }
        }
        currentSelected.clear()
    }
}
