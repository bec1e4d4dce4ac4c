/*
 * Base RecyclerView adapter that appends one footer row after its data to show a loading spinner
 * or a no-more-data message. Subclasses create and bind the item rows through the two abstract
 * methods, while this class routes each position by view type. The footer sits at position
 * data.size, and empty data yields zero rows, so there is no footer. setFooterStatus toggles views
 * on the latest footer holder, and the noMoreData flag lets a rebound footer restore the "no more"
 * state.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.dalvitro.dalvitro.R

abstract class BaseLinerLoadMoreAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<T> = ArrayList()
    var context: Context? = null
    var noMoreData: Boolean = false
    /**
     * Only the most recently created footer holder is kept. Before one exists, setFooterStatus
     * changes no views, though status 1 still sets noMoreData.
     */
    private var footerViewHolder: FooterViewHolder? = null
    /**
     * getItemViewType returns only these two values unless a subclass overrides it, so
     * onCreateItemViewHolder then always gets VIEW_TYPE_ITEM.
     */
    protected val VIEW_TYPE_FOOTER = -1
    protected val VIEW_TYPE_ITEM = -2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // context is set here, so it stays null until the first view holder is created.
        context = parent.context
        var type = viewType;
        var inflater = LayoutInflater.from(context)
        return if (type == VIEW_TYPE_FOOTER) {
            var footer_view = inflater.inflate(R.layout.view_load_footer, parent, false)
            var footerViewHolder = FooterViewHolder(footer_view)
            this.footerViewHolder = footerViewHolder
            return footerViewHolder
        } else {
            onCreateItemViewHolder(context,inflater, parent,type)
        }
    }

    abstract fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?,type: Int): ViewHolder

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var viewType = getItemViewType(position);
        // Binding the footer reapplies only status 1. A footer whose noMoreData is false keeps
        // whatever visibility its views already had.
        if (viewType == VIEW_TYPE_FOOTER) {
            if (noMoreData) {
                setFooterStatus(1)
            }
            return
        }
        onBindItemViewHolder(holder, position);
    }

    abstract fun onBindItemViewHolder(holder: ViewHolder, position:Int);

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer, and getItemCount
        // returns 4.
        if (position == data.size) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    override fun getItemCount():Int {
        // An empty list shows no footer, so the loading spinner can't appear before the first data
        // arrives.
        return if (data.isEmpty()) {
            0
        } else data.size + 1
    }

    // 0: loading, 1: no more data, 2: footer hidden
    @Synchronized
    fun setFooterStatus(status:Int) {
        // Only status 1 sets noMoreData, and neither 0 nor 2 clears it, so it stays true until a
        // caller resets the property. Any other status value changes nothing.
        when (status) {
            0 -> {
                footerViewHolder?.let{it.pb_load.visibility = View.VISIBLE};
                footerViewHolder?.let{it.tv_no_data.visibility = View.GONE};
            }
            1 -> {
                noMoreData = true
                footerViewHolder?.let{it.pb_load.visibility = View.GONE};
                footerViewHolder?.let{it.tv_no_data.visibility = View.VISIBLE};
            }
            2 -> {
                footerViewHolder?.let{it.pb_load.visibility = View.GONE};
                footerViewHolder?.let{it.tv_no_data.visibility = View.GONE};
            }
        }
    }

    private inner class FooterViewHolder(footer_view:View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data:TextView;
        var pb_load:ProgressBar;

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data) as TextView
            pb_load = footer_view.findViewById(R.id.pb_load) as ProgressBar

        }
    }

}
