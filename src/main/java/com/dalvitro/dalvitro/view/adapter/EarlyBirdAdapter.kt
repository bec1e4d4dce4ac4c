/*
 * A RecyclerView adapter that lists ProductEntity items and adds one footer row that shows
 * load-more status. getItemCount adds the footer slot only when the list has items, and
 * getItemViewType marks the position equal to products.size as the footer. onViewAttachedToWindow
 * stretches that footer across every column of a staggered grid. Each item row builds a
 * ProductListViewModule, sizes and colours its views from it, and opens ProductActivity on click
 * using the context captured in onCreateViewHolder. setFooterStatus switches the most recently
 * created footer holder between loading, no-more-data and hidden.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemEarlyBirdListBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity

class EarlyBirdAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill or replace this list themselves, and the adapter never calls notify methods on
     * their behalf.
     */
    var products: ArrayList<ProductEntity> = ArrayList()

    private var VIEW_TYPE_ITEM = 0

    private val VIEW_TYPE_FOOTER = 1

    /**
     * Set to true only by setFooterStatus(1) and never reset in this class.
     */
    var noMoreData: Boolean = false

    /**
     * Holds the last footer holder created. It is null until a footer row exists, so
     * setFooterStatus calls made before then change nothing.
     */
    private var footerViewHolder: FooterViewHolder? = null

    /**
     * Captured in onCreateViewHolder. bind and enterProductPage dereference it with !!, and bind
     * only runs on holders created there.
     */
    private var context: Context? = null

    /**
     * With 5 products this returns 6 and index 5 is the footer. An empty list gives 0 rows, so no
     * footer appears.
     */
    override fun getItemCount(): Int {
        return if (products.isEmpty())
            0
        else
            products.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_FOOTER -> {
                val view = inflater.inflate(R.layout.view_load_footer, parent, false)
                footerViewHolder = FooterViewHolder(view)
                holder = footerViewHolder!!
            }
            else -> holder = ItemViewHolder(ItemEarlyBirdListBinding.inflate(inflater, parent, false))
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only the footer gets isFullSpan, and only under StaggeredGridLayoutManager, so it spans
        // the full width instead of one column. Other layout managers' params are left alone.
        holder?.itemView?.let {
            it.layoutParams?.let { lp ->
                if (holder.itemViewType == VIEW_TYPE_FOOTER) {
                    if (lp is StaggeredGridLayoutManager.LayoutParams) {
                        lp.isFullSpan = true
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no data to bind. Its visibility is driven by setFooterStatus.
        if (getItemViewType(position) != VIEW_TYPE_FOOTER)
            (holder as ItemViewHolder).bind(products[position])
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == products.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        internal var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)

        internal var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)

    }

    /**
     * Locks on the adapter instance. State 0 shows the spinner, 1 shows the no-data text and sets
     * noMoreData, 2 hides both, and any other value does nothing.
     */
    @Synchronized
    fun setFooterStatus(state: Int) {
        when (state) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE

            }
            1 -> {
                noMoreData = true
                //没有更多数据
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }


    inner class ItemViewHolder(var binding: ItemEarlyBirdListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(productEntity: ProductEntity) {
            // executePendingBindings writes the bound values immediately, so the manual size,
            // colour and progress changes below are applied afterwards.
            val viewModule = ProductListViewModule(productEntity)
            binding.viewModule = viewModule
            binding.executePendingBindings()

            binding.ivProduct.layoutParams = binding.ivProduct.layoutParams.apply {
                width = viewModule.itemWidth
                height = viewModule.itemHeight
            }
            // The max equals itemWidth, so progress is in width units. For example, itemWidth 300
            // and preProgress 0.5 give a progress of 150.
            binding.gradientProgressBar.max = viewModule.itemWidth
            // The value picks which of tv3, tv4 or tv5 gets color_222222 while the others get
            // color_999999, and tv5 is visible only in case 2. Any other value leaves the colours
            // from the row's previous binding.
            when (viewModule.redColorTextPosition) {
                0 -> {
                    binding.tv3.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.tv4.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv5.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.line2.visibility = View.GONE
                    binding.tv5.visibility = View.GONE
                    //set stroke progress
                    binding.gradientProgressBar.progress = (viewModule.preProgress * viewModule.itemWidth).toInt()
                }
                1 -> {
                    binding.tv3.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv4.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.tv5.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.line2.visibility = View.GONE
                    binding.tv5.visibility = View.GONE
                    //set stroke progress
                    binding.gradientProgressBar.progress = (viewModule.preProgress * viewModule.itemWidth).toInt()
                }
                2 -> {
                    binding.tv3.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv4.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv5.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.line2.visibility = View.GONE
                    binding.tv5.visibility = View.VISIBLE
                    // Case 2 ignores preProgress and fills 80% of the width, so itemWidth 300
                    // gives 240.
                    binding.gradientProgressBar.progress = (0.8*viewModule.itemWidth).toInt()
                }
            }

            // The listener is replaced on each bind, so a recycled row opens the product it
            // currently shows.
            binding.root.setOnClickListener {
                enterProductPage(viewModule)
            }
        }
    }


    /**
     * 点击商品,进入商品详情
     */
    private fun enterProductPage(viewModule: ProductListViewModule) {
        // Passes the product id, main images and the "pre_order" string to the navigator, then
        // starts the returned Intent with the captured context.
        ProductActivity.navigator(context!!, viewModule.productEntity.id, viewModule.productMainImages,"pre_order").apply {
            context?.startActivity(this)
        }
    }
}
