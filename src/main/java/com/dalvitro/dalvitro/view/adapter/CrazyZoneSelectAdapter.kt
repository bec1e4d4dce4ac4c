/*
 * Shows a list of zone products in a RecyclerView, with one extra footer row at the end that shows
 * a loading spinner or an end-of-list message. getItemCount adds one slot after the products and
 * getItemViewType marks that slot as the footer. onCreateViewHolder keeps the footer holder so
 * setFooterStatus can change its views later. Product rows bind through ProductListViewModule,
 * choose between a promotion image and discount text, and send like and image taps to the listener
 * or to the product screen. The context is captured in onCreateViewHolder, so it must have run
 * before any bind or tap uses it.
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

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductSelectViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ZoneProductEntity

class CrazyZoneSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view types must differ, because onCreateViewHolder treats any type other than
     * VIEW_TYPE_ITEM as the footer.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    var products = arrayListOf<ZoneProductEntity>()
    var onButtonClickListener: OnButtonClickListener? = null
    private lateinit var recyclerView: RecyclerView
    var context: Context? = null
    /**
     * Only setFooterStatus(1) sets this to true, and nothing in this adapter sets it back to
     * false.
     */
    var noMoreData: Boolean = false
    /**
     * Holds the most recently created footer holder; while it is null, setFooterStatus changes no
     * views.
     */
    private var footerViewHolder: FooterViewHolder? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemProductSelectViewBinding.inflate(inflater, parent, false)
            ItemProductViewHolder(binding)
        } else {
            val footerView = inflater.inflate(R.layout.view_load_footer_select, parent, false)
            footerViewHolder = FooterViewHolder(footerView)
            // A new footer starts idle, with the progress bar and the message both hidden.
            setFooterStatus(2)
            footerViewHolder!!
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // With an empty list getItemCount is 0, and this guard also keeps products[position] from
        // being read out of range.
        if(products.size == 0){
            return
        }
        if (viewType == VIEW_TYPE_ITEM) {

            val itemProductViewHolder: ItemProductViewHolder = holder as ItemProductViewHolder
            val product: ProductEntity = products[position].product
            itemProductViewHolder.bind(product, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The slot just past the last product is the footer; with 3 products, positions 0 to 2 are
        // items and position 3 is the footer.
        return if(position == products.size){
            VIEW_TYPE_FOOTER
        }else
            VIEW_TYPE_ITEM
    }

    /**
     * An empty list shows no footer at all; 3 products give 4 rows.
     */
    override fun getItemCount() = if (products.size != 0) products.size + 1 else 0



    // status: 0 = loading, 1 = no more data, 2 = idle
    @Synchronized
    fun setFooterStatus(status: Int) {
        // Only status 1 records noMoreData, and any value outside 0 to 2 leaves the footer views
        // unchanged.
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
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
        // In a staggered grid the footer is made full span so it stretches across every column;
        // layout params from other layout managers are left as they are.
        val lp: ViewGroup.LayoutParams? = holder.itemView.layoutParams
        if (lp != null
            && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams
        ) {
            lp.isFullSpan = true
        }
    }

    internal inner class ItemProductViewHolder(var binding: ItemProductSelectViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductEntity, position: Int) {
            val productListViewModule = ProductListViewModule(product)
            binding.product = productListViewModule
            // Style type "1" shows the promotion image bar when havePromotion is true and always
            // hides the discount text; any other style shows the discount text only when
            // discountVisible is true.
            if (product.promotion != null && product.promotion.style != null && product.promotion.style.type.equals("1")) {
                if (productListViewModule.havePromotion()) {
                    binding.linearAll.visibility = View.VISIBLE
                    Glide.with(context!!).load(product.promotion.style.imageURL)
                        .into(binding.imgView)
                } else {
                    binding.linearAll.visibility = View.GONE
                }
                binding.saleText.visibility = View.GONE
            } else {
                if (productListViewModule.discountVisible()) {
                    binding.saleText.visibility = View.VISIBLE
                } else {
                    binding.saleText.visibility = View.GONE
                }
                binding.linearAll.visibility = View.GONE
            }
            // This check decides the final saleText visibility: shown only when a discount is
            // visible and the promotion style is not type "1".
            if (productListViewModule.discountVisible() && !(product.promotion != null && product.promotion.style != null && product.promotion.style.type.equals("1"))) {
                binding.saleText.visibility = View.VISIBLE
            } else {
                binding.saleText.visibility = View.GONE
            }
            binding.tvSale.text = productListViewModule.discount1
            binding.saleText.text = productListViewModule.discount
            binding.ivProduct.setOnClickListener { enterProductDetail(product, productListViewModule) }
            // A logged-out tap does nothing except ask the listener to log in. A logged-in tap
            // flips the heart at once and reports the new state, using the position captured at
            // bind time.
            binding.ibLike.setOnClickListener {
                if (checkLogin()) {
                    binding.ibLike.setLike(!productListViewModule.isWishlist)
                    if (onButtonClickListener != null) {
                        onButtonClickListener!!.onLike(
                            position,
                            product.id,
                            !productListViewModule.isWishlist
                        )
                    }
                }
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Returns true when the session is logged in; otherwise it calls onLogin on the listener, if
     * one is set, and returns false.
     */
    internal fun checkLogin(): Boolean {
        return if (!BaseApplication.mSession.hasLogin()) {
            onButtonClickListener?.onLogin()
            false
        } else {
            true
        }
    }

    internal fun enterProductDetail(
        product: ProductEntity,
        productListViewModule: ProductListViewModule
    ) {
        // Needs a context from onCreateViewHolder and passes the "collection" source tag with the
        // product id and images.
        val intent =
            ProductActivity.navigator(context!!, product.id, productListViewModule.productMainImages, "collection")
        context?.startActivity(intent)
    }


    private inner class FooterViewHolder(footerView: View) :
        RecyclerView.ViewHolder(
            footerView
        ) {
        /**
         * Both footer views are looked up once, when the holder is created.
         */
        var tv_no_data: TextView = footerView.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footerView.findViewById(R.id.pb_load)
    }

    /**
     * The host implements this interface to persist like changes and to start a login.
     */
    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)

        fun onLogin()
    }

}
