/*
 * Shows a product list in a RecyclerView followed by one extra footer row that shows loading
 * progress or an end-of-data message. Callers fill products, set onButtonClickListener and drive
 * the footer through setFooterStatus as pages load. Item rows send like, buy and login requests to
 * the listener, while image taps open the product screen directly. The context captured while
 * creating rows is reused later for navigation, and under a staggered grid the footer spans the
 * full width.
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

class ProductShowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it stays null until the first row is created;
     * enterProductDetail depends on it.
     */
    var context: Context? = null

    /**
     * Implemented by the host screen; the adapter only reports taps and leaves data changes and
     * sign-in to it.
     */
    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)

        fun onBuy(product: ProductEntity)

        fun onLogin()
    }

    var onButtonClickListener: OnButtonClickListener? = null

    /**
     * The footer is not stored here; it is the virtual row at index products.size.
     */
    var products: ArrayList<ProductEntity> = arrayListOf()

    // 更新结束
    var noMoreData = false

    //加载页item id
    private val VIEW_TYPE_FOOTER = 1
    private var VIEW_TYPE_ITEM = 0

    //加载页holder
    private var footerViewHolder: FooterViewHolder? = null
    //数据列表view
    private lateinit var recyclerView: RecyclerView

    /**
     * The footer row needs no binding; its look is set only through setFooterStatus.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var type = getItemViewType(position)
        // With no products getItemCount is 0, so this guard only matters if the list empties
        // between counting and binding.
        if (products.size == 0) {
            return
        }
        if (type == VIEW_TYPE_ITEM) {
            // The cast holds because getItemViewType returns the item type only for positions
            // below products.size.
            var itemViewHolder : ItemProductViewHolder = holder as ItemProductViewHolder
            itemViewHolder.bind(products[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        if(viewType==VIEW_TYPE_ITEM){
            val binding = ItemProductViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        }else{
            // Only the most recently created footer holder is kept, so setFooterStatus affects
            // that one alone.
            val view = inflater.inflate(
                R.layout.view_load_footer,
                parent,
                false
            )
            footerViewHolder = FooterViewHolder(view)
            // A footer created after the end was reached would otherwise show its layout's default
            // state instead of the end message.
            if (noMoreData) setFooterStatus(1)
            return footerViewHolder!!
        }
    }

    /*
    * 判断当前item是否为加载更多 type
    * */
    override fun getItemViewType(position: Int): Int {
        // Example: with 5 products, positions 0 to 4 are items and position 5 is the footer.
        return if (position == products.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing at all, not even the footer; otherwise one row is added for
        // the footer.
        return if (products.size == 0) 0 else products.size + 1
    }

    //设置加载条
    @Synchronized
    fun setFooterStatus(status: Int) {

        // 0 shows the progress bar, 1 shows the no-more-data text, and 2 hides both; other values
        // change nothing.
        when (status) {
            0 -> {
                //"加载更多"
                if (footerViewHolder != null) {
                    footerViewHolder!!.pb_load.visibility = View.VISIBLE
                    footerViewHolder!!.tv_no_data.visibility = View.GONE
                }
            }
            1 -> {

                // Recorded even when no footer exists yet, so onCreateViewHolder can apply it when
                // the footer is created.
                noMoreData = true
                //"没有更多"
                if (footerViewHolder != null) {
                    footerViewHolder!!.pb_load.visibility = View.GONE
                    footerViewHolder!!.tv_no_data.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (footerViewHolder != null) {
                    footerViewHolder!!.pb_load.visibility = View.GONE
                    footerViewHolder!!.tv_no_data.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val lp = holder.itemView.layoutParams
        // Only a staggered grid's layout params have isFullSpan; under other layout managers the
        // footer keeps its normal size.
        if (lp != null
            && holder.itemViewType == VIEW_TYPE_FOOTER
            && lp is StaggeredGridLayoutManager.LayoutParams
        ) {
            lp.isFullSpan = true
        }
    }

    /**
     * On false, the listener's onLogin has already been called, so callers only need to stop.
     */
    fun checkLogin(): Boolean {
        return if (BaseApplication.mSession.hasLogin()) {
            true
        } else {
            onButtonClickListener?.onLogin()
            false
        }
    }

    fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        // Throws if called before any row was created, because context is still null then.
        val intent = ProductActivity.navigator(
            context!!,
            product.id,
            viewModule.productMainImages,
            "collection"
        )
        context?.startActivity(intent)
    }

    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductEntity, position: Int) {
            val viewModule = ProductListViewModule(product)
            binding.product = viewModule

            // Assumes the image's parent is a FrameLayout; each card's size comes from the
            // product's view module.
            val layoutParams = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = viewModule.getItemWidth()
            layoutParams.height = viewModule.getItemHeight()
            binding.ivProduct.layoutParams = layoutParams

            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, viewModule)
            }

            // Captures position at bind time, so the index sent to onLike can be stale if rows
            // move without a rebind.
            binding.ibLike.setOnClickListener {
                if (checkLogin()) {
                    // Shows and reports the opposite of the current wishlist state, e.g. an item
                    // not in the wishlist becomes liked.
                    binding.ibLike.setLike(!viewModule.isWishlist())
                    onButtonClickListener?.onLike(position, product.id, !viewModule.isWishlist())
                    AmazonEventNameUtils.productSave(product.id)
                }
            }

            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product)
                AmazonEventNameUtils.productBuy(product.id)
            }

            // Applies the new data binding at once so the recycled row never briefly shows the
            // previous product.
            binding.executePendingBindings()
        }
    }

    /**
     * Looks up both footer views once, so setFooterStatus can switch their visibility directly.
     */
    private inner class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }
}
