/*
 * Feeds a RecyclerView with product cards from a collection list, showing at most four of them,
 * plus a loading footer whose state is set from outside through setFooterStatus. Each card binds a
 * ProductListViewModule built from its ProductEntity and sizes its image from that model. Image
 * taps open ProductActivity, while like and buy taps go to an OnButtonClickListener. Like taps
 * first pass through checkLogin, which asks the listener to log in when the session has no login.
 * The context captured in onCreateViewHolder is later used to start the detail screen.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity

/**
 * 收藏列表↓滑動的悄形
 */
class ProductCollectionShowAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and the adapter keeps no copy of it, so changes appear only
     * after the caller notifies the adapter.
     */
    var products = arrayListOf<ProductEntity>()

    private var recyclerView: RecyclerView? = null

    // 資料是否以全部載入
    var noMoreData: Boolean = false

    // 分類(依據新增項目切為2類，product/footer)
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1

    var context: Context? = null

    var onButtonClickListener: ProductCollectionShowAdapter.OnButtonClickListener? = null

    /**
     * Holds the most recently created footer, and setFooterStatus changes views only while it is
     * non-null.
     */
    private var footerViewHolder: FooterViewHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = getItemViewType(position)

        // With an empty list there is nothing to bind, so the holder is left as it is.
        if (products.size == 0) {
            return
        }

        // 如果在footer不做設定
        if (viewType == VIEW_TYPE_ITEM) {
            val itemProductViewHolder = holder as ItemProductViewHolder
            val product = products[position]
            itemProductViewHolder.bind(product, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Kept for enterProductDetail, which needs a context to start the detail activity.
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        if (viewType == VIEW_TYPE_ITEM) {
            val binding: ItemProductViewBinding = ItemProductViewBinding.inflate(layoutInflater, parent, false)
            return ItemProductViewHolder(binding)
        } else {
            val itemView = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(itemView)
            // A status of 1 set before any footer existed is only recorded in noMoreData, so it is
            // applied here when the footer is inflated.
            if (noMoreData) {
                setFooterStatus(1)
            }
            return footerViewHolder!!
        }
    }


    // 回傳值 0:Data 1:footer
    override fun getItemViewType(position: Int): Int {

        // The footer type goes only to the slot right after the last product; for example, with 3
        // products that is position 3.
        if (position == products.size) {
            return VIEW_TYPE_FOOTER
        }
        return VIEW_TYPE_ITEM
    }

    // 最多顯示4筆
    override fun getItemCount(): Int {
        // Caps the rows at four: 0 products give 0, 3 give 3, and 7 give 4.
        return if (products.size == 0) {
            0
        } else if (products.size <= 4) {
            products.size
        } else {
            4
        }
    }


    @Synchronized
    fun setFooterStatus(status: Int) {
        // Status 0 shows the spinner, 1 marks all data as loaded and shows the no-data text, and 2
        // hides both. Other values do nothing, and @Synchronized locks on the adapter instance.
        when (status) {
            0 -> if (footerViewHolder != null) {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                // 暫無更多資料狀態
                noMoreData = true
                if (footerViewHolder != null) {
                    footerViewHolder?.pb_load?.visibility = View.GONE
                    footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
                }
            }
            2 -> if (footerViewHolder != null) {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }

    private fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        val intent = ProductActivity.navigator(
            context!!, product.id,
            viewModule.productMainImages, "collection"
        )
        context?.startActivity(intent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // In a staggered grid the footer is made full span, so it stretches across all columns
        // instead of taking one cell.
        val layoutParams = holder.itemView?.layoutParams
        if (layoutParams != null && holder.itemViewType == VIEW_TYPE_FOOTER &&
            layoutParams is StaggeredGridLayoutManager.LayoutParams
        ) {
            layoutParams.isFullSpan = true
        }
    }


    interface OnButtonClickListener {

        fun onBuy(product: ProductEntity)

        fun onLike(position: Int, id: String, like: Boolean)

        fun onLogin()
    }

    private fun checkLogin(): Boolean {

        // When there is no login, the listener, if set, is asked to start login, and the caller's
        // action is skipped.
        return if (BaseApplication.mSession.hasLogin()) {
            true
        } else {
            onButtonClickListener?.let {
                onButtonClickListener!!.onLogin()
            }
            false
        }

    }

    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductEntity, position: Int) {

            val vm = ProductListViewModule(product)
            binding.product = vm

            // The cast requires ivProduct to sit in a FrameLayout, and the image size comes from
            // the view model's itemWidth and itemHeight.
            val imageViewLayoutParams = binding.ivProduct
                .layoutParams as FrameLayout.LayoutParams

            imageViewLayoutParams.width = vm.itemWidth
            imageViewLayoutParams.height = vm.itemHeight
            binding.ivProduct.layoutParams = imageViewLayoutParams

            binding.ivProduct.setOnClickListener { enterProductDetail(product, vm) }

            binding.ibLike.setOnClickListener {
                // The toggled state is shown on the button and sent to the listener with this
                // row's bound position and the product id, then logged as a save event.
                if (checkLogin()) {
                    binding.ibLike.setLike(!vm.isWishlist)
                    onButtonClickListener?.onLike(position, product.id, !vm.isWishlist)

                    AmazonEventNameUtils.productSave(product.id)
                }
            }

            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product)

                AmazonEventNameUtils.productBuy(product.id)
            }

            // Applies the new binding at once, so a recycled row does not show the previous
            // product's data.
            binding.executePendingBindings()

        }
    }

    private class FooterViewHolder(footer_view: View) :
        RecyclerView.ViewHolder(footer_view) {

        /**
         * Both views are looked up once in view_load_footer and are toggled by setFooterStatus.
         */
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)

    }

}
