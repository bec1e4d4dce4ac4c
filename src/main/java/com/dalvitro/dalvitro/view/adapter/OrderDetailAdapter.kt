/*
 * Drives an order-detail list whose row 0 is an order header, whose middle rows are the products
 * in `data`, and whose last row is a load-more footer, so each product row at position p shows
 * data[p - 1]. The header binds the order through OrderDetailViewModule and sends button taps to
 * OnButtonClickListener or straight to activities. When the order has several packages, the header
 * builds one tab per package, and selectPosition tracks the chosen tab. Tab selection replaces the
 * order items, status text and logistics link. Order items are inflated by hand into a
 * LinearLayout by addOrderItems, not as adapter rows. Binders, tab views and click handlers all
 * use the context captured in onCreateViewHolder, and the footer holder is kept so setFooterStatus
 * can update it.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.OrderDetailHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.LogisticsTrackingActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ProductRateActivity
import com.dalvitro.dalvitro.view.activity.SelfSupportActivity
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.ProductEntity
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

/**
 * 订单详情适配器：头部订单信息、商品列表和底部加载视图
 */
class OrderDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Product rows shown under the header; the adapter position is always one more than the index
     * into this list.
     */
    var data: ArrayList<ProductEntity> = arrayListOf()

    /**
     * View type codes returned by getItemViewType: 0 for the header at position 0, 1 for product
     * rows, 2 for the footer after the last product.
     */
    private var VIEW_TYPE_HEAD = 0
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_REFRESH_FOOTER = 2
    /**
     * Text shown in the header's message view. A non-empty value sends contact taps to
     * ContactSupportActivity, and an empty one sends them to SelfSupportActivity.
     */
    var message = ""
    /**
     * Index into order.logistics.packages of the package whose items, status and logistics link
     * the header shows; it starts at 0 and is changed by tab selection.
     */
    var selectPosition: Int = 0
    /**
     * Rebuilt on every header bind; the payment button reads it at click time.
     */
    var viewModule: OrderDetailViewModule? = null
    /**
     * Must be set before the header binds, because the header and addOrderItems dereference it
     * with !!.
     */
    var order: OrderHistoryEntity? = null
    private var context: Context? = null
    /**
     * Holder of the most recently created footer; until a footer row exists it is null and
     * setFooterStatus has no effect.
     */
    private var footerViewHolder: FooterViewHolder? = null

    /**
     * Under a StaggeredGridLayoutManager this makes the header and footer span every column;
     * product rows and other layout managers' params are left as they are.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val itemView = holder.itemView
        val layoutParams = itemView?.layoutParams
        layoutParams?.let {
            val viewType = holder.itemViewType
            if (viewType == VIEW_TYPE_HEAD || viewType == VIEW_TYPE_REFRESH_FOOTER) {
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The footer branch binds nothing, because its look changes only through setFooterStatus.
        if (viewType == VIEW_TYPE_HEAD) { // HEAD
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.bind()
        } else  if (viewType == VIEW_TYPE_REFRESH_FOOTER){// FOOTER
        } else {
            val vh = holder as ItemProductViewHolder
            /**
             * 因为添加了头视图，position=0 为头部view,position=1 为第一条数据，adapter数据从0开始，结构上就相差了1，所以让adapter 的postion 减1 取数据
             */
            vh.bind(data[position - 1],(position - 1))
        }
    }


    /**
     * The parent's context is stored here on every creation and is used later by the binders, tab
     * views and click handlers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        return if (viewType == VIEW_TYPE_HEAD) {
            val orderHead = OrderDetailHeadViewBinding.inflate(layoutInflater, parent, false)
            HeaderViewHolder(orderHead)
        } else if(viewType == VIEW_TYPE_REFRESH_FOOTER){
            // 底部刷新组件
            val load_view: View = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
            // The footer holder is kept so setFooterStatus can reach its progress bar and no-data
            // text.
            footerViewHolder = FooterViewHolder(load_view)
            footerViewHolder!!
        } else {
            val orderlistItemBinding = ItemProductViewBinding.inflate(layoutInflater, parent, false)
            ItemProductViewHolder(orderlistItemBinding)
        }
    }

    /**
     * 设置RecyclerView支持多类型布局的方法
     * 其中HEAD和FOOT为单独类型，其余item类型，position都是从1开始
     */
    override fun getItemViewType(position: Int): Int {
        // With 3 products the count is 5: position 0 is the header, positions 1 to 3 are products
        // and position 4 (data.size + 1) is the footer.
        if (position == 0)
            return VIEW_TYPE_HEAD

        if (position == data.size+1)
            return VIEW_TYPE_REFRESH_FOOTER

        return VIEW_TYPE_ITEM
    }

    /**
     * 改变底部加载视图状态
     */
    @Synchronized
    fun setFooterStatus(state: Int) {
        // State 0 shows the progress bar, 1 shows the no-data text and 2 hides both; any other
        // value changes nothing.
        when (state) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }

    /**
     * Milliseconds remaining until endTime, clamped at zero: an end 5000 ms ahead gives 5000, and
     * one already past gives 0.
     */
    fun leftTime(endTime: Long) : Long{
        val leftTime = endTime - System.currentTimeMillis()
        if(leftTime <=0){
            return 0
        } else {
            return leftTime
        }
    }

    /**
     * Stores the message and redraws every row so the header shows it; this also switches which
     * contact page enterContactPage opens.
     */
    fun getLastMessge(lastmessge:String){
        message = lastmessge
        notifyDataSetChanged()
    }

    /**
     * Builds a tab's custom view labelled with the package name; only the tab at index 0 starts
     * black, and the others start grey until the selection listener recolours them.
     */
    internal fun getTabView(position: Int,packages: List<OrderHistoryEntity.LogisticsMoudle.packagesModule>): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null)
        val tabTitle = view.findViewById<View>(R.id.tv_tab_title) as TextView
        if (position == 0){
            tabTitle.setTextColor(context!!.resources.getColor(R.color.black))
        } else {
            tabTitle.setTextColor(context!!.resources.getColor(R.color.color_666666))
        }
        tabTitle.text = packages[position].name
        return view
    }


    /**
     * Callbacks through which the header buttons and product rows hand actions to the host.
     */
    interface OnButtonClickListener {
        fun addBag(order: OrderItem)
        fun onhasReturnLabel(order: String)
        fun onSave(position: Int, id: String, like: Boolean)
        fun onBuy(productEntity: ProductEntity)
        fun onCancel()
        fun onConfirm()
        fun onLogistics()
    }

    var onButtonClickListener: OnButtonClickListener? = null


    /**
     * Two extra rows for the header and footer, so an empty list still yields 2.
     */
    override fun getItemCount(): Int {
        return data.size + 2
    }


    /**
     * Binds the order summary, action buttons, package tabs and order-item list of row 0.
     */
    inner class HeaderViewHolder(var binding: OrderDetailHeadViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // A fresh view model is built from the current order and context on each bind.
            viewModule = OrderDetailViewModule(order, context)
            binding.orderModule = viewModule

            binding.btOrderConfirm.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    onButtonClickListener?.onConfirm()
                }
            })

            binding.btCancel.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    onButtonClickListener?.onCancel()
                }
            })

            binding.btHasReturnLabel.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    onButtonClickListener?.onhasReturnLabel(order!!.id)
                }
            })

            binding.btLogistics.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    onButtonClickListener?.onLogistics()
                }
            })

            binding.btContact.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    enterContactPage()
                }
            })

            // Lets links inside tv5 respond to taps.
            binding.tv5.movementMethod = LinkMovementMethod.getInstance()

            binding.llMessage.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    enterContactPage()
                }
            })

            // Data-bound values are applied now so that the manual text and visibility settings
            // below come after them.
            binding.executePendingBindings()


            binding.tvMessage.text = message
            // The return-label button is shown only when the view model reports a return label.
            if (viewModule!!.gethasReturnLabel()){
                binding.btHasReturnLabel.visibility = View.VISIBLE
            } else {
                binding.btHasReturnLabel.visibility = View.GONE
            }

            binding.btLmprimirBoleto.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // The boleto URL is opened only while the order status is 0; otherwise the
                    // Mercado Pago URL opens if present, and with neither URL the tap does
                    // nothing.
                    if (viewModule!!.orderHistoryEntity.boletoPayCodeURL != null && viewModule!!.orderHistoryEntity.status == 0 ){
                        val builder = CustomTabsIntent.Builder()
                        builder.setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                        val customTabsIntent = builder.build()
                        customTabsIntent.launchUrl(context!!, Uri.parse(viewModule!!.orderHistoryEntity.boletoPayCodeURL))
                    } else if (viewModule!!.orderHistoryEntity.mercadopagoPayURL != null){
                        val builder = CustomTabsIntent.Builder()
                        builder.setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                        val customTabsIntent = builder.build()
                        customTabsIntent.launchUrl(context!!, Uri.parse(viewModule!!.orderHistoryEntity.mercadopagoPayURL))
                    }
                }
            })

            // With at most one package the tabs stay hidden, and the status colour comes from the
            // order status (0 to 5). Any other status keeps the previous text colour.
            if (order!!.logistics.packages == null || order!!.logistics.packages.size <= 1){
                // With at most one package there are no tabs, and the status text comes from the
                // order itself.
                binding.tabIndicator.visibility  = View.GONE
                binding.tvOrderStatus.text = order!!.statusView

                when(order!!.status){
                    0 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.yellow))
                    1 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_f9a646))
                    2 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                    3 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_f9a646))
                    4 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                    5 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_a4a4a7))
                }
            } else {
                // If tabs already exist from an earlier bind, the method returns here. The
                // logistics link, tab listener and order-item list are not rebuilt, and the
                // earlier tab state stays in place.
                if (binding.tabIndicator.getTabAt(0) != null){
                    return
                } else {
                    // The logistics link prefers the supplier website in a custom tab, falls back
                    // to the tracking screen when there is a tracking id, and is hidden when the
                    // package has neither.
                    if (order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL != null){
                        binding.tvLogistics.visibility = View.VISIBLE
                        binding.tvLogistics.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(p0: View?) {
                                val builder = CustomTabsIntent.Builder()
                                builder.setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                                val customTabsIntent = builder.build()
                                // The package is looked up again at click time, so the link
                                // follows whatever selectPosition holds then.
                                customTabsIntent.launchUrl(context!!, Uri.parse(order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL))
                            }
                        })

                    } else if (order!!.logistics.packages[selectPosition].trackingId != null) {

                        binding.tvLogistics.visibility = View.VISIBLE
                        binding.tvLogistics.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(p0: View?) {
                                context!!.startActivity(LogisticsTrackingActivity.navigator(context!!,order!!.id,order,order!!.logistics.packages[selectPosition]))
                            }
                        })

                    } else {
                        binding.tvLogistics.visibility = View.GONE
                    }

                    binding.tabIndicator.visibility  = View.VISIBLE
                    // One tab per package; the tag stores the package index that onTabSelected
                    // reads back.
                    for (i in 0 until order!!.logistics.packages.size){
                        val tab = binding.tabIndicator.newTab()
                        tab.customView = getTabView(i,order!!.logistics.packages)
                        tab.tag = i
                        binding.tabIndicator.addTab(tab)
                    }
                    // selectPosition must be a valid tab index here, since a missing tab would
                    // make the !! throw.
                    val tab = binding.tabIndicator.getTabAt(selectPosition)
                    tab!!.select()
                    binding.tvOrderStatus.text = order!!.logistics.packages[selectPosition].statusView

                    // Package status 0 uses one colour and statuses 1 and 2 share another; any
                    // other status keeps the previous colour.
                    when(order!!.logistics.packages[selectPosition].status){
                        0 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                        1 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                        2 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                    }
                }
            }

            // Each selection updates selectPosition, the item list, the status text and colour,
            // and the logistics link for the chosen package.
            binding.tabIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val customView = tab.customView
                    if (customView != null) {
                        // The tag set when the tab was created, which is the package index.
                        val temp = tab.tag as Int
                        val tv_tab_title = customView!!.findViewById<View>(R.id.tv_tab_title) as TextView
                        tv_tab_title.setTextColor(context!!.resources.getColor(R.color.black))
                        // selectPosition is updated before the items are redrawn and before the
                        // link handlers are set, because both read it.
                        selectPosition = temp
                        addOrderItems(order!!.logistics.packages[selectPosition].products, binding.linerOrderItems)
                        binding.tvOrderStatus.text = order!!.logistics.packages[temp].statusView

                        if (order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL != null){
                            binding.tvLogistics.visibility = View.VISIBLE
                            binding.tvLogistics.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    val builder = CustomTabsIntent.Builder()
                                    builder.setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                                    val customTabsIntent = builder.build()
                                    customTabsIntent.launchUrl(context!!, Uri.parse(order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL))
                                }
                            })

                        } else if (order!!.logistics.packages[selectPosition].trackingId != null) {

                            binding.tvLogistics.visibility = View.VISIBLE
                            binding.tvLogistics.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    context!!.startActivity(LogisticsTrackingActivity.navigator(context!!,order!!.id,order,order!!.logistics.packages[selectPosition]))
                                    }
                                })

                        } else {
                            binding.tvLogistics.visibility = View.GONE
                        }

                        when(order!!.logistics.packages[temp].status){
                            0 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                            1 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                            2 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                        }

                    }

                }

                // An unselected tab's title goes back to grey, matching the colour getTabView
                // gives non-first tabs.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val customView = tab.customView

                    if (customView != null) {
                        val tv_tab_title = customView!!.findViewById<View>(R.id.tv_tab_title) as TextView
                        tv_tab_title.setTextColor(context!!.resources.getColor(R.color.color_666666))
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {


                }
            })

            // Fills the order items for the selected package; a null package list or an
            // out-of-range index leaves the item list untouched.
            order!!.logistics.packages?.getOrNull(selectPosition)?.let { addOrderItems(it.products, binding.linerOrderItems) }

        }

    }

    /**
     * Opens ContactSupportActivity when a message is present, otherwise SelfSupportActivity, and
     * passes the order to either one.
     */
    private fun enterContactPage(){

        if (!message.equals("")){
            val intent = ContactSupportActivity.navigator(context!!,order)
            context?.startActivity(intent)
        } else {
            val intent = SelfSupportActivity.navigator(context!!,order)
            context?.startActivity(intent)
        }

    }

    /**
     * Clears the container, then inflates one row per order item. Each row gets its image, name,
     * SKU, variant text and price. Its action link depends on the order status: 5 shows a review
     * link, 4 shows a repurchase link, and any other status hides it.
     */
    fun addOrderItems(orderItem: List<OrderItem>, liearView: LinearLayout) {
        liearView.removeAllViews()
        for (i in 0 until orderItem.size) {
            val orderItemEntity = orderItem[i]
            val view = LayoutInflater.from(context).inflate(R.layout.item_order_view_product, null)
            Glide.with(context!!).load(orderItem[i].imageURL).into(view.findViewById<ImageView>(R.id.iv_product))
            view.findViewById<TextView>(R.id.textView3).text = orderItem[i].name


            if (order!!.status == 5){
                view.findViewById<TextView>(R.id.tv_review).paint.flags = view.findViewById<TextView>(R.id.tv_review).paint.flags or Paint.UNDERLINE_TEXT_FLAG
                view.findViewById<TextView>(R.id.tv_review).text = context!!.resources.getString(R.string.review)
                view.findViewById<TextView>(R.id.tv_review).visibility = View.VISIBLE
            } else if (order!!.status == 4){
                view.findViewById<TextView>(R.id.tv_review).text = context!!.resources.getString(R.string.repurchase)
                view.findViewById<TextView>(R.id.tv_review).paint.flags = view.findViewById<TextView>(R.id.tv_review).paint.flags or Paint.UNDERLINE_TEXT_FLAG
                view.findViewById<TextView>(R.id.tv_review).visibility = View.VISIBLE
            } else {
                view.findViewById<TextView>(R.id.tv_review).visibility = View.GONE
            }


            // The SKU is made selectable so it can be copied.
            view.findViewById<TextView>(R.id.textSku).text = orderItemEntity.sku
            view.findViewById<TextView>(R.id.textSku).setTextIsSelectable(true)

            val sb = StringBuilder()
            // Variant text example: color "Red", size "M" and qty 2 give "Red;M   X 2"; color only
            // gives "Red   X 2"; size only gives "M   X 2"; with neither the text is empty and the
            // quantity is not shown.
            if (!TextUtils.isEmpty(orderItemEntity.color) && !TextUtils.isEmpty(orderItemEntity.size)) {
                sb.append(orderItemEntity.color)
                sb.append(";")
                sb.append(orderItemEntity.size)
                sb.append("   X " + orderItemEntity.qty)
            } else if (!TextUtils.isEmpty(orderItemEntity.color) && TextUtils.isEmpty(orderItemEntity.size)) {
                sb.append(orderItemEntity.color)
                sb.append("   X " + orderItemEntity.qty)
            } else {
                if (TextUtils.isEmpty(orderItemEntity.color) && !TextUtils.isEmpty(orderItemEntity.size)) {
                    sb.append(orderItemEntity.size)
                    sb.append("   X " + orderItemEntity.qty)
                }
            }
            view.findViewById<TextView>(R.id.tv_price).text = orderItemEntity.price.toString()
            view.findViewById<TextView>(R.id.textView5).text = sb

            // The status is read again at click time. Status 5 opens the rating screen for this
            // item, status 4 hands the item to addBag, and any other status ignores the tap.
            view.findViewById<TextView>(R.id.tv_review).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (order!!.status == 5){
                        context!!.startActivity(ProductRateActivity.navigator(context!!,orderItemEntity))
                    } else {
                        if (order!!.status == 4){
                            // For status 4 the listener must be set, as it is dereferenced with
                            // !!.
                            onButtonClickListener!!.addBag(orderItemEntity)
                        }
                    }
                }
            })

            liearView.addView(view)
        }
    }

    /**
     * Binds one product row: the image is sized from the view model, and the image, like and buy
     * controls are wired up.
     */
    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductEntity,i :Int) {
            val productModule = ProductListViewModule(product)
            binding.product = productModule

            // The image size comes from the view model, and the cast requires the image's parent
            // to be a FrameLayout.
            val ivLayoutParams = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            ivLayoutParams.width = productModule.getItemWidth()
            ivLayoutParams.height = productModule.getItemHeight()
            binding.ivProduct.layoutParams = ivLayoutParams

            binding.ivProduct.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    enterProductDetail(product, productModule)
                }
            })


            binding.ibLike.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The icon and onSave both receive the negation of isWishlist() read at tap
                    // time; i is the index into data, not the adapter position.
                    binding.ibLike.setLike(!productModule.isWishlist())
                    onButtonClickListener?.onSave(i,product.id, !productModule.isWishlist())
                    // Records the save action for analytics by product id.
                    AmazonEventNameUtils.productSave(product.id)
                }
            })

            binding.ivBuy.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    onButtonClickListener?.onBuy(product)
                    // Records the buy action for analytics after the host has been told.
                    AmazonEventNameUtils.productBuy(product.id)
                }
            })

            binding.executePendingBindings()
        }
    }

    private fun enterProductDetail(product: ProductEntity, productModule: ProductListViewModule) {
        // Opens the product page with its main images and the source label "order_detail".
        val intent = ProductActivity.navigator(context!!, product.id, productModule.getProductMainImages(), "order_detail")
        context?.startActivity(intent)
    }

    /**
     * Holds the footer's no-data text and progress bar, whose visibility setFooterStatus switches.
     */
    private class FooterViewHolder internal constructor(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById<View>(R.id.tv_no_data) as TextView
        var pb_load: ProgressBar = footer_view.findViewById<View>(R.id.pb_load) as ProgressBar
    }

}
