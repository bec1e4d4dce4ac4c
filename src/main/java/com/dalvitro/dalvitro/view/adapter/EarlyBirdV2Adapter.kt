/*
 * Shows ProductEntity items as pre-order product cards in a RecyclerView, where every position
 * uses the item view type and is bound by ItemViewHolder. Each bind wraps the entity in a
 * ProductListViewModule, sizes the image from it, and sets the progress bar and the three stage
 * labels from getRedColorTextPosition. The context saved in onCreateViewHolder is later used for
 * colours and for opening ProductActivity, so those paths need at least one holder to have been
 * created. setFooterStatus switches footer widgets and the noMoreData flag, and a footer row spans
 * all columns in a staggered grid.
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

class EarlyBirdV2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable: callers fill or replace it, and nothing here calls notify after a
     * change.
     */
    var products: ArrayList<ProductEntity> = ArrayList()
    private val VIEW_TYPE_FOOTER = 1
    private var VIEW_TYPE_ITEM: Int = 0
    /**
     * Set to true only by setFooterStatus(1) and not cleared anywhere in this adapter.
     */
    var noMoreData = false
    private var context: Context? = null
    /**
     * setFooterStatus reaches the footer widgets only through this holder, and the safe calls
     * there do nothing while it is null.
     */
    private var footerViewHolder: FooterViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Saved for later use by enterProductPage and the colour lookups in ItemViewHolder.bind.
        context = parent.context
        viewHolder = ItemViewHolder(ItemEarlyBirdListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder.itemView != null) {
            val lp = holder.itemView.layoutParams
            // Only a footer row under a StaggeredGridLayoutManager is stretched across every span.
            // Other layout managers and item rows are left unchanged.
            if (lp != null && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItemViewType(position)
        (holder as ItemViewHolder).bind(products[position])
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, which is the same as its size.
        return if (products.isEmpty()) return 0 else products.size
    }

    internal fun enterProductPage(viewModule: ProductListViewModule) {
        // The context!! call needs onCreateViewHolder to have run first, or it throws. The card
        // opens the product page with the "pre_order" source tag.
        val intent = ProductActivity.navigator(context!!, viewModule.productEntity.id, viewModule.getProductMainImages(),"pre_order")
        context?.startActivity(intent)
    }

    /**
     * Locks on the adapter instance, so status changes from several callers run one at a time.
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            // show loading indicator
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            // no more data to load
            1 -> {
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            // hide the footer contents
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }

    private inner class FooterViewHolder internal constructor(footer_view: View) :
            RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            pb_load = footer_view.findViewById(R.id.pb_load)
        }
    }

    inner class ItemViewHolder(var binding: ItemEarlyBirdListBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(productEntity: ProductEntity) {
            val viewModule = ProductListViewModule(productEntity)
            binding.viewModule = viewModule
            binding.executePendingBindings()
            // The image size comes from the view module instead of the layout, so recycled cards
            // are resized on every bind.
            val layoutParams = binding.ivProduct.layoutParams
            layoutParams.width = viewModule.itemWidth
            layoutParams.height = viewModule.itemHeight
            binding.ivProduct.layoutParams = layoutParams
            // The maximum is the image width in pixels, so a progress ratio times that width fills
            // the same share of the bar.
            binding.gradientProgressBar.max = viewModule.itemWidth
            // Positions 0, 1 and 2 darken tv3, tv4 and tv5 respectively and grey the other two.
            // Any other value leaves the colours and visibility from the holder's previous bind.
            when (viewModule.getRedColorTextPosition()) {
                0 -> {
                    binding.tv3.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.tv4.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv5.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.line2.visibility = View.GONE
                    binding.tv5.visibility = View.GONE
                    // Example: a ratio of 0.5 with itemWidth 300 gives progress 150 of max 300, a
                    // half-filled bar.
                    binding.gradientProgressBar.progress = (viewModule.getPreProgress() * viewModule.itemWidth).toInt()
                }
                1 -> {
                    binding.tv3.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv4.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.tv5.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.line2.visibility = View.GONE
                    binding.tv5.visibility = View.GONE
                    binding.gradientProgressBar.progress = (viewModule.getPreProgress() * viewModule.itemWidth).toInt()
                }
                2 -> {
                    binding.tv3.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv4.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding.tv5.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.line2.visibility = View.GONE
                    binding.tv5.visibility = View.VISIBLE
                    // This stage uses a fixed 80% instead of the view module's ratio, e.g. width
                    // 300 gives 240.
                    binding.gradientProgressBar.progress = (0.8 * viewModule.itemWidth).toInt()
                }
            }
            // The listener captures this bind's view module, so a recycled card opens the product
            // it currently shows.
            binding.root.setOnClickListener {
                enterProductPage(viewModule)
            }

        }
    }



}
