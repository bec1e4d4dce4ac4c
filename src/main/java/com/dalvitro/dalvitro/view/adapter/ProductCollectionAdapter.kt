/*
 * Fills a RecyclerView with product cards followed by one trailing footer row that shows either a
 * loading spinner or a no-more-data text. Each card is bound through a data-binding layout and a
 * per-product ProductListViewModule, which sets the image size and holds the wishlist state. Taps
 * on a card go to the OnButtonClickListener, are logged through AmazonEventNameUtils, or open
 * ProductActivity. The footer holder is stored in a field so setFooterStatus can change it later,
 * and noMoreData keeps the final state so a footer inflated afterwards starts in it. Under a
 * staggered grid the footer spans every column.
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

import java.util.ArrayList

class ProductCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var products = ArrayList<ProductEntity>()
    var context: Context? = null
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Set only by setFooterStatus(1) and never cleared here; onCreateViewHolder reads it so a
     * footer created after the end was reached shows the no-data text at once.
     */
    var noMoreData = false
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    private var recyclerView: RecyclerView? = null
    /**
     * Holds only the most recently created footer; while it is null, setFooterStatus changes no
     * views.
     */
    private var footerViewHolder: FooterViewHolder? = null

    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)
        fun onBuy(product: ProductEntity)
        fun onLogin()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for enterProductDetail, which dereferences it with !!, so a holder must have been
        // created before a card is tapped.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemProductViewBinding.inflate(inflater, parent, false)
            ItemProductViewHolder(binding)
        } else {
            val footer_view = inflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(footer_view)
            if (noMoreData) {
                setFooterStatus(1)
            }
            return footerViewHolder!!
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Returns before products is indexed, because with an empty list no position can be read.
        if (products.size == 0) {
            return
        }
        if (type == VIEW_TYPE_ITEM) {
            val product_holder = holder as ItemProductViewHolder
            val product = products[position]
            product_holder.bind(product, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The slot one past the last product is the footer; with 5 products, positions 0 to 4 are
        // cards and position 5 is the footer.
        return if (position == products.size) {
            VIEW_TYPE_FOOTER
        } else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // Adds the footer slot only when there is at least one product, so an empty list shows
        // neither cards nor a footer.
        return if (products.size == 0) 0 else products.size + 1
    }

    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductEntity, position: Int) {
            val productViewModel = ProductListViewModule(product)
            binding.product = productViewModel
            val layoutParams: ViewGroup.LayoutParams = binding.ivProduct.layoutParams
            // The cast holds only if ivProduct sits inside a FrameLayout in the item layout.
            val params = layoutParams as FrameLayout.LayoutParams
            params.width = productViewModel.itemWidth
            params.height = productViewModel.itemHeight
            binding.ivProduct.layoutParams = params
            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, productViewModel)
            }
            binding.ibLike.setOnClickListener {
                if(checkLogin()){
                    // Both the button and the listener get the inverse of the wishlist state read
                    // from the view model, and nothing happens unless checkLogin passes.
                    binding.ibLike.setLike(!productViewModel.isWishlist)
                    onButtonClickListener?.onLike(position, product.id, !productViewModel.isWishlist)
                    AmazonEventNameUtils.productSave(product.id)
                }
            }
            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product)
                AmazonEventNameUtils.productBuy(product.id)
            }
            binding.executePendingBindings()
        }
    }

    @Synchronized
    fun setFooterStatus(status: Int) {
        if (status == 0) { //load data
            footerViewHolder?.pb_load?.visibility = View.VISIBLE
            footerViewHolder?.tv_no_data?.visibility = View.GONE
        } else if (status == 1) {
            //no more data
            noMoreData = true
            footerViewHolder?.pb_load?.visibility = View.GONE
            footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
        } else if (status == 2) {
            //hidden
            footerViewHolder?.pb_load?.visibility = View.GONE
            footerViewHolder?.tv_no_data?.visibility = View.GONE
        }
    }

    //footerViewHolder
    private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        if (itemView != null) {
            val lp = itemView.layoutParams
            if (lp != null && holder.itemViewType == VIEW_TYPE_FOOTER) {
                if (lp is StaggeredGridLayoutManager.LayoutParams) {
                    // Makes the footer stretch across all spans; layout params of other layout
                    // managers are left unchanged.
                    lp.isFullSpan = true
                }
            }
        }
    }

    internal fun checkLogin():Boolean{
        // Returns true for a logged-in session; otherwise it asks the listener to start login and
        // returns false.
        return if(BaseApplication.mSession.hasLogin()) true else {
            onButtonClickListener?.onLogin()
            false
        }
    }

    internal fun enterProductDetail(product: ProductEntity, productViewModel: ProductListViewModule) {
        // Builds the intent from the product id, the view model's main images and the fixed string
        // "collection".
        val intent = ProductActivity.navigator(context!!, product.id, productViewModel.getProductMainImages(), "collection")
        context?.startActivity(intent)
    }
}
