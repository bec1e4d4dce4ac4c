/*
 * Feeds a RecyclerView with zone products plus one trailing footer row that shows either a loading
 * spinner or a no-more-data text. getItemCount reserves the footer slot after the products, but
 * only when the list is non-empty, and getItemViewType marks that last position as the footer.
 * onCreateViewHolder keeps the newest footer holder so setFooterStatus can change its views later.
 * Item rows wrap each product in ProductListViewModule, size the image and pick a promotion badge
 * or a discount label. Image taps open the product screen, and like taps go to
 * OnButtonClickListener after a login check.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductAllViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ZoneProductEntity

class CrazyZoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1

    /**
     * Null until a footer is inflated, so setFooterStatus called before then changes no views;
     * only status 1 leaves a trace, through noMoreData.
     */
    private var footerViewHolder: FooterViewHolder? = null

    lateinit private var recyclerView: RecyclerView
    var onButtonClickListener: OnButtonClickListener? = null
    var products = ArrayList<ZoneProductEntity>()
    /**
     * Kept so that a footer created after status 1 still shows the no-more-data text.
     */
    var noMoreData = false
    /**
     * Taken from the parent in onCreateViewHolder; enterProductDetail and the Glide call in bind
     * dereference it with !!, which holds once any holder exists.
     */
    var context: Context? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // getItemCount is 0 for an empty list, so this guard only matters if a bind arrives right
        // after products was cleared without a notify.
        if (products.size == 0) return
        if (viewType == VIEW_TYPE_ITEM) {
            val itemHolder = holder as ItemProductViewHolder
            itemHolder.bind(products.get(position).product, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding: ItemProductAllViewBinding = ItemProductAllViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        } else {
            // 返回 脚布局
            footerViewHolder = FooterViewHolder(inflater.inflate(R.layout.view_load_footer, parent, false))
            // 如果没有更多数据的情况下 需要设置一下状态
            if (noMoreData) {
                // Replays the sticky state onto the newly inflated footer, whose views start in
                // the layout's default visibility.
                setFooterStatus(1)
            }
            return footerViewHolder as FooterViewHolder
        }
    }

    private inner class FooterViewHolder(footer_view: View)
        : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView

        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            pb_load = footer_view.findViewById(R.id.pb_load)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 5 products give a count of 6; positions 0 to 4 are items and position 5 is the
        // footer.
        return if (position == products.size) {
            VIEW_TYPE_FOOTER
        } else
            VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // No footer for an empty list, so no spinner appears before the first data arrives.
        return if (products.size == 0) {
            0
        } else {
            products.size + 1
        }
    }

   /**
    * Status 0 shows the spinner, 1 shows the no-more-data text and sets noMoreData, and 2 hides
    * both; any other value is ignored.
    */
   @Synchronized fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                // Set even when no footer holder exists yet, so onCreateViewHolder can apply it
                // later.
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        if (params != null) {
            if (holder.itemViewType == VIEW_TYPE_FOOTER) {
                // In a staggered grid the footer spans every column instead of sitting in one
                // lane.
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    params.isFullSpan = true
                }
            }
        }
    }


    /**
     * Returns false and asks the listener to start a login when the session has none; the like
     * handler in bind proceeds only on true.
     */
    internal fun checkLogin(): Boolean {
        if (!BaseApplication.mSession.hasLogin()) {
            onButtonClickListener?.onLogin()
            return false
        }
        return true
    }

    internal fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        val intent: Intent = ProductActivity.navigator(context!!, product.id, viewModule.productMainImages,"collection")
        context?.startActivity(intent)
    }

    internal inner class ItemProductViewHolder(var binding: ItemProductAllViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductEntity, position: Int) {
            var viewModule = ProductListViewModule(product)
            binding.product = viewModule
            // The cast requires ivProduct to sit inside a RelativeLayout; its size comes from the
            // view module.
            var layoutParams:RelativeLayout.LayoutParams = binding.ivProduct.layoutParams as RelativeLayout.LayoutParams;
            layoutParams.width = viewModule.itemWidth;
            layoutParams.height = viewModule.itemHeight;
            binding.ivProduct.layoutParams = layoutParams;
            // A promotion style of type "1" shows the image badge (when havePromotion) and hides
            // saleText; any other type, or no promotion, hides the badge and shows saleText only
            // when discountVisible.
            if (product.promotion != null && product.promotion.style != null){
                if(product.promotion.style.type.equals("1")){
                    if(viewModule.havePromotion()){
                        binding.linearAll.visibility = View.VISIBLE;
                        Glide.with(context!!).load(product.promotion.style.imageURL).into(binding.imgView)
                    }else{
                        binding.linearAll.visibility = View.GONE;
                    }
                    binding.saleText.visibility = View.GONE;
                }else{
                    binding.linearAll.visibility = View.GONE;
                    if (viewModule.discountVisible()) {
                        binding.saleText.visibility = View.VISIBLE
                    } else {
                        binding.saleText.visibility = View.GONE
                    }
                }
            }else{
                if (viewModule.discountVisible()) {
                    binding.saleText.visibility = View.VISIBLE
                } else {
                    binding.saleText.visibility = View.GONE
                }
                binding.linearAll.visibility = View.GONE;
            }

            binding.tvSale.text = viewModule.discount1
            binding.saleText.text = viewModule.discount


            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, viewModule)
            }

            binding.ibLike.setOnClickListener {
                if (checkLogin()) {
                    // The button is flipped to the opposite of viewModule.isWishlist and the same
                    // new value is reported; viewModule itself is not updated here.
                    binding.ibLike.setLike(!viewModule.isWishlist)
                    onButtonClickListener?.onLike(position, product.id, !viewModule.isWishlist)
                }
            }
            // Applies the new binding now instead of on the next frame, so a recycled row does not
            // briefly show the previous product.
            binding.executePendingBindings()
        }
    }


    interface OnButtonClickListener {
        fun onLogin()
        fun onLike(position: Int, id: String, like: Boolean)
    }
}
