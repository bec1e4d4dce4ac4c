/*
 * Feeds a RecyclerView for the account screen: position 0 is a header with order shortcuts, badges
 * and account rows, the products follow, and a load footer sits last. getItemViewType maps each
 * position to one of these three kinds, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder shifts product positions down by one to index the list. Callers fill products
 * and feeds, push the unpaid-order count through NotichangePositon, and drive the footer with
 * setFooterStatus. Taps that need an account check the session first, then either start an
 * activity from the stored context or ask onButtonListener to log in.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.HeaderMeFragmentBinding
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity
import com.dalvitro.dalvitro.view.activity.OrdersActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.SupportActivity
import com.dalvitro.dalvitro.view.activity.WalletsActivity
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.dalvitro.dalvitro.view.activity.WishListActivity
import com.dalvitro.dalvitro.view.activity.LoginProtectionActivity
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity
import com.dalvitro.dalvitro.view.activity.PostActivity
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.FeedsEntity
import com.garrivan.domain.entity.ProductEntity

import java.util.ArrayList

class MeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_REFRESH_FOOTER = 2
    /**
     * Zero is both the header type and the value getItemViewType returns for position 0.
     */
    private var VIEW_TYPE_HEAD = 0
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created, and the context?.let navigations do nothing before then.
     */
    internal var context: Context? = null
    private var recyclerView: RecyclerView? = null
    var onButtonListener: OnButtonListener? = null
    /**
     * Unpaid-order count from NotichangePositon. When it is above zero, the header shows it, and
     * every order shortcut opens tab 1.
     */
    private var TYPECHAGE: Int = 0
    /**
     * Holds the most recently inflated footer, so setFooterStatus only changes that instance and
     * does nothing before a footer exists.
     */
    private var footerViewHolder: FooterViewHolder? = null
    var products = ArrayList<ProductEntity>()
    /**
     * Source of the four order badges. When it is null, the header shows 0 on each badge.
     */
    var feeds: FeedsEntity? = null

    /**
     * Callbacks for actions the adapter does not handle itself. onSave receives the index into
     * products rather than the adapter position, plus the new liked state.
     */
    interface OnButtonListener {
        fun onBuy(productEntity: ProductEntity)
        fun onLogin()
        fun onLoginReferfriend()
        fun onSave(position: Int, id: String, like: Boolean)

    }

    /**
     * One slot for the header and one for the footer. With 3 products the count is 5: the header
     * at 0, items at 1 to 3, the footer at 4.
     */
    override fun getItemCount(): Int {
        return this.products.size + 2
    }

    /**
     * In a staggered grid, the header and footer must span every column, or they would be squeezed
     * into a single column next to products.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView

        if (itemView != null) {
            val lp = itemView.layoutParams
            if (lp != null) {
                val type = holder.itemViewType
                if (type == this.VIEW_TYPE_HEAD || type == this.VIEW_TYPE_REFRESH_FOOTER) {
                    if (lp is StaggeredGridLayoutManager.LayoutParams) {
                        lp.isFullSpan = true
                    }
                }
            }
        }
    }
    @Synchronized
    fun setFooterStatus(status: Int) {
        val holder = footerViewHolder
        when (status) {
            0 -> {//正常加载，还有更多数据
                if (null != holder?.pb_load){
                    holder?.pb_load?.visibility = View.VISIBLE
                }
                if (null != holder?.tv_no_data){
                    holder?.tv_no_data?.visibility = View.GONE
                }
            }
            1 -> {//没有数据了
                if (null != holder?.pb_load){
                    holder?.pb_load?.visibility = View.GONE
                }
                if (null != holder?.tv_no_data){
                    holder?.tv_no_data?.visibility = View.VISIBLE
                }
            }
            2 -> {//有新数据加载出来
                if (null != holder?.pb_load){
                    holder?.pb_load?.visibility = View.GONE
                }
                if (null != holder?.tv_no_data){
                    holder?.tv_no_data?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Only the header reads this count, so refreshing position 0 alone is enough to redraw the
     * unpaid label.
     */
    fun NotichangePositon(number: Int) {
        TYPECHAGE = number
        this.notifyItemChanged(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.context = parent.context
        val n = LayoutInflater.from(this.context)
        if (viewType == this.VIEW_TYPE_HEAD) {
            val binding = HeaderMeFragmentBinding.inflate(n, parent, false)
            return HeadViewHolder(binding)
        } else if (viewType == this.VIEW_TYPE_REFRESH_FOOTER) {
            val view = n.inflate(R.layout.view_load_footer, parent, false)
            // Kept so setFooterStatus can reach the footer views later without rebinding the
            // footer.
            footerViewHolder = FooterViewHolder(view)
            return footerViewHolder as FooterViewHolder
        }
        val binding = ItemProductViewBinding.inflate(n, parent, false)
        return ItemProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = this.getItemViewType(position)
        if (itemType == this.VIEW_TYPE_HEAD) {
            val headViewHolder = holder as HeadViewHolder
            headViewHolder.bind()
        } else if (itemType == this.VIEW_TYPE_REFRESH_FOOTER) {

        } else {
            val viewHolder = holder as ItemProductViewHolder
            // Adapter position 1 is products[0], so position 2 binds products[1] and passes index
            // 1 to the holder.
            val p = products[position - 1]
            viewHolder.bind(p, position - 1)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEAD
        } else if (position == this.products.size + 1) {
            return this.VIEW_TYPE_REFRESH_FOOTER
        }
        return VIEW_TYPE_ITEM
    }


    internal inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(product: ProductEntity, position: Int) {
            val module = ProductListViewModule(product)

            binding.product = module
            // The image's size comes from the view module's computed width and height, so each
            // tile keeps its own height in the staggered grid.
            val param = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            param.width = module.itemWidth
            param.height = module.itemHeight
            binding.ivProduct.layoutParams = param

            binding.ivProduct.setOnClickListener { enterProductDetail(product, module) }

            binding.ibLike.setOnClickListener {
                //判断是否登录
                if (checkLoginIn()) {
                    // The button's look flips at once, based on the module's wishlist flag, and
                    // the inverted flag is handed to onSave for the listener to store.
                    binding.ibLike.setLike(!module.isWishlist)
                    onButtonListener?.onSave(position, product.id, !module.isWishlist)

                } else {
                    onButtonListener?.onLogin()
                }
            }

            binding.ivBuy.setOnClickListener { onButtonListener?.onBuy(product) }

            // Applies the bound module immediately, so a recycled view does not show the previous
            // product's data for a frame.
            binding.executePendingBindings()
        }
    }

    internal  fun enterHistoryPage(){
        if (checkLoginIn()) {
            context?.let {
                val intent=Intent(context,BrowHistoryActivity::class.java)
                it.startActivity(intent)
            }
        } else {
            onButtonListener?.onLogin()
        }
    }
    /**
     * 进入我的优惠券积分
     */

    internal  fun enterCreditAndCouponPage(){
        if (checkLoginIn()) {
            context?.let {
                val intent=Intent(context,WalletsActivity::class.java)
                it.startActivity(intent)
            }
        } else {
            onButtonListener?.onLogin()
        }
    }
    /**
     * Two package names open a web FAQ page titled FAQ; every other build opens SupportActivity.
     */
    internal fun enterSupport(){

        val packageName = context!!.packageName
        if (this.context != null) {
            if (packageName == "com.geeko.ladifit" || packageName == "com.geeko.joyshoetique") {
                val url = "https://www.store.example/fs/faq-app"
                val i = WebActivity.navigator(this!!.context!!, url, "FAQ")
                this.context!!.startActivity(i)
            } else {
                this.context!!.startActivity(Intent(this.context, SupportActivity::class.java))
            }
        }
    }

    /**
     * 收藏的产品
     */

    internal fun enterWishListPage(){
        if (checkLoginIn()) {

            context?.let {
                var intent=Intent(context,WishListActivity::class.java)
                it.startActivity(intent)
            }
        } else {
            onButtonListener?.onLogin()
        }
    }

    internal fun enterOrderListPage(position: Int) {
        if (checkLoginIn()) {

            // A pending unpaid count overrides the requested tab. For example, with TYPECHAGE = 2,
            // tapping the shipped cell still opens tab 1.
            val p = if(TYPECHAGE>0){//如果有需要支付的
                1
            }else{
                position
            }

            context?.let {
                val intent=OrdersActivity.navigator(it,p)
                it.startActivity(intent)
            }

            // The orders screen has already been started. Any exception while building or
            // recording the analytics event is swallowed, so the tap still works when session
            // fields are missing.
            try{
                val event = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.ORDERS)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)//采样点添加自定义参数
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.MAIN_ME)
                BaseApplication.recordAmazonEvent(event)
            }catch (e:Exception){}
        } else {
            onButtonListener?.onLogin()
        }
    }
    internal fun checkLoginIn(): Boolean {//判断是否登录
        return BaseApplication.mSession.hasLogin()
    }



    /**
     * The product id and main images travel to ProductActivity along with the source tag "me".
     */
    internal fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        //点击ivProduct进入商品详情页
        val intent = ProductActivity.navigator(context!!, product.id, viewModule.productMainImages, "me")
        context?.startActivity(intent)
    }

    /**
     * Reads the session on every bind and re-attaches all click listeners each time, replacing the
     * earlier ones.
     */
    inner class HeadViewHolder(binding: HeaderMeFragmentBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        var binding: HeaderMeFragmentBinding? = binding

        fun  bind() {
            if (BaseApplication.mSession.hasLogin()) {
                // Guests and signed-in users with no unpaid orders get an empty label. Otherwise
                // the label shows the unpaid string plus the count, for example "(3)" appended
                // when TYPECHAGE is 3.
                if (TYPECHAGE == 0) {
                    binding?.let {
                        it.tvUnpaid.setText("")
                    }
                } else {
                    binding?.let {
                        it.tvUnpaid.text = BaseApplication.getContext().resources.getString(R.string.taxt_unpaid) + "(" + TYPECHAGE + ")"
                    }
                }
            } else {
                binding?.let { it.tvUnpaid.setText("") }
            }

            // Both texts come from the session's message map. When the verify message is missing,
            // the layout's own text is left in place.
            var verifyEmailMsg = BaseApplication.mSession.allMessages["M1179"];
            var friendsMsg = BaseApplication.mSession.allMessages["M1180"];
            if(verifyEmailMsg != null && verifyEmailMsg.message != null){
                binding!!.tvVerify.setText(Html.fromHtml(verifyEmailMsg.message.toString()))
            }

            // The friend title and image are filled only when both the message and the image URL
            // exist; otherwise the title is hidden.
            if(friendsMsg != null && friendsMsg.message != null && friendsMsg.imageUrl != null){
                binding!!.tvFriendTitle.setText(Html.fromHtml(friendsMsg.message.toString()))
                Glide.with(context!!).load(friendsMsg.imageUrl).into(binding!!.ivFriend);
                binding!!.tvFriendTitle.setVisibility(View.VISIBLE)
            }else{
                binding!!.tvFriendTitle.setVisibility(View.GONE)
            }

            // The verify row appears only for a signed-in customer whose email is not yet
            // confirmed.
            if(checkLoginIn()) {
                if (BaseApplication.mSession.customer.isConfirmEmail)
                    binding!!.rlVerify.setVisibility(View.GONE)
                else
                    binding!!.rlVerify.setVisibility(View.VISIBLE)
            }else{
                binding!!.rlVerify.setVisibility(View.GONE)
            }
            binding?.rlVerify?.setOnClickListener {
                if(checkLoginIn()) {
                    if (context != null) {
                        context!!.startActivity(Intent(context, LoginProtectionActivity::class.java))
                    }
                }else{
                    onButtonListener?.onLogin()
                }
            }

            // Guests tapping the refer row get onLoginReferfriend instead of the plain onLogin, so
            // the listener can tell this login apart.
            binding?.rlFriend?.setOnClickListener {
                if(checkLoginIn()) {
                    if (context != null) {
                        context!!.startActivity(Intent(context, ReferfriendActivity::class.java))
                    }
                }else{
                    onButtonListener?.onLoginReferfriend()
                }
            }
            val packageName=context!!.packageName
            // The posts row is shown only for one package name and hidden in all other builds.
            if (packageName == "com.amour.chicme") {
                binding!!.rlShows.setVisibility(View.VISIBLE)
            } else {
                binding!!.rlShows.setVisibility(View.GONE)
            }
            binding?.rlShows?.setOnClickListener {

                if(BaseApplication.mSession.hasLogin()){
                    context!!.startActivity(Intent(context, PostActivity::class.java))
                }else{
                    onButtonListener?.onLogin()
                }

            }


            // The whole order row passes tab 0. The status cells pass tabs 3 to 6 (processing,
            // shipped, received, canceled), in the same order as the badges below.
            binding?.rlOrder?.setOnClickListener {

                enterOrderListPage(0)

            }
            binding?.llOrderProcessing?.setOnClickListener { enterOrderListPage(3) }
            binding?.llOrderShipped?.setOnClickListener { enterOrderListPage(4) }
            binding?.llOrderReview?.setOnClickListener { enterOrderListPage(5) }
            binding?.llOrderCancel?.setOnClickListener { enterOrderListPage(6) }

            binding?.rlWishList?.setOnClickListener {
                enterWishListPage()
            }
            binding?.rlCredit?.setOnClickListener {
                enterCreditAndCouponPage()
            }
            binding?.rlCoupon?.setOnClickListener {
                enterSupport()
            }

            binding?.rlHistory?.setOnClickListener {
                enterHistoryPage()
            }



            // Each badge is set on every bind, so after changing feeds the caller must refresh
            // position 0 to update the counts.
            if (feeds != null) {
                binding?.nvProcessing?.setNotificationNum(feeds!!.awaitingDeliveryCount)//待发货
                binding?.nvShipped?.setNotificationNum(feeds!!.orderShippedCount)//待收货
                binding?.nvReviewed?.setNotificationNum(feeds!!.orderAwaitingReviewCount)//已收货
                binding?.nvCancel?.setNotificationNum(feeds!!.orderCancelCount)
            } else {
                binding?.nvProcessing?.setNotificationNum(0)//待发货
                binding?.nvShipped?.setNotificationNum(0)//待收货
                binding?.nvReviewed?.setNotificationNum(0)//已收货
                binding?.nvCancel?.setNotificationNum(0)
            }

        }
    }

    /**
     * Both views are looked up once, when the holder is built, which is what lets setFooterStatus
     * toggle them directly.
     */
    private inner class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById<View>(R.id.tv_no_data) as TextView
            pb_load = footer_view.findViewById<View>(R.id.pb_load) as ProgressBar
        }
    }
}
