/*
 * Shows one showing: a full-width image pager, a head row for its first linked product, and a
 * staggered grid of related products loaded page by page, plus like, share, shop and comment
 * controls. initEvent builds the toolbar and the list adapter, then initData starts the
 * showing-detail and comment requests. Only when the detail arrives does getShowId fill the
 * adapter and call getProductList, because every product request is keyed to the first product in
 * reqShowingDetailInfo. The scroll listener asks for another page when the footer row comes into
 * view, and skip, isLoading and the adapter's reFreshStatus together stop duplicate and endless
 * loads. A successful Facebook share from the dialog made in initFaceBook is reported to the
 * server.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.HeadShowVoteBinding
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.StatusBarUtil
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.CommentAdapter
import com.dalvitro.dalvitro.view.adapter.ProductCollectionShowAdapter
import com.dalvitro.dalvitro.view.adapter.ProductShowImageAdapter
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShowingComment
import com.garrivan.domain.entity.ShowingDetailInfo
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_product_show.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoteShowActivity : RxActivity<List<ProductEntity>>() {

    /**
     * Read from the launching intent's "showingId" extra in initData and sent with the detail and
     * comment requests; it is null if the extra is absent.
     */
    private var showingId: String? = null
    /**
     * Latest comments from getCommentsByShowingIdUrl; each response replaces the whole list, and
     * the comment popup reads it when it opens.
     */
    var showList: List<ShowingComment> = ArrayList()
    /**
     * Null until the detail request succeeds; the shop button, the Facebook success callback,
     * product paging and the comment popup all depend on it.
     */
    var reqShowingDetailInfo: ShowingDetailInfo? = null
    private var mAdapter: ProductAdapter? = null
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Reusable buffer sized to the grid's span count, filled by findLastVisibleItemPositions on
     * each scroll.
     */
    private var last: IntArray? = null
    /**
     * True from the start of a load-more request until its response or failure arrives, so further
     * scrolls don't start a second request.
     */
    private var isLoading: Boolean = false
    private var productViewModule: ProductViewModule? = null
    /**
     * Offset for the next related-products page; it grows by each page's size and is not reset in
     * this class.
     */
    private var skip: Int = 0
    /**
     * Most recent page returned to getProductList after mapping; on a first load the adapter is
     * handed this list object itself.
     */
    var data: ArrayList<ProductEntity> = ArrayList()
    /**
     * Image URLs for the pager; it starts with one URL built from showingId and may be replaced by
     * getShowImageUrls.
     */
    private var personalImages: ArrayList<String>? = null

    var shareDialog: ShareDialog? = null
    private var callbackManager: CallbackManager? = null
    var shareBottomDialog: ShareBottomDialog? = null
    @Inject lateinit var likeProductUseCase: LikeProductUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_show)
        StatusBarUtil.fullScreen(this)
        // initEvent must run before initData, since initData dereferences the adapter and layout
        // manager that initEvent creates.
        initEvent()
        initData()
        initFaceBook()
    }

    fun initEvent() {
        val notifyView = include_toolbar.findViewById<NotificationView>(R.id.ib_bag)
        notifyView.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        val ibBack = include_toolbar.findViewById<ImageButton>(R.id.ib_back)
        ibBack.setOnClickListener { finish() }
        val ibBag = include_toolbar.findViewById<NotificationView>(R.id.ib_bag)
        ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        ibBag.setOnClickListener { startActivity(Intent(this, ShoppingCartActivity::class.java)) }

        mAdapter = ProductAdapter()
        // The returned staggered grid manager is kept for the scroll listener's span lookups.
        mLayoutManager = RecyclerViewHelper.productDetailDisplay(rcv_product, mAdapter)
        linear_shop.setOnClickListener {
            // Does nothing until the detail has loaded with at least one product; then it opens
            // the first product, passing "alert" as the last argument.
            if (reqShowingDetailInfo != null
                    && reqShowingDetailInfo!!.products.size > 0 ) {
                startActivity(
                        ProductActivity.navigator(
                                this,
                                reqShowingDetailInfo!!.products!!.get(0).id,
                                null,
                                "alert"
                        )
                )
            }
        }
        linear_like.setOnClickListener(LikeClickListener(this))
        ib_share.setOnClickListener(ShareClickListener(this))
    }

    private fun initFaceBook() {
        // The CallbackManager has to exist before registerCallback so the dialog's results have
        // somewhere to be routed.
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog?.registerCallback(callbackManager,object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                // Reports the share for the showing's first product with "facebook";
                // reqShowingDetailInfo and its first product are dereferenced without checks here.
                val api = ApiConnection.getInstance(BaseApplication.getContext())
                        .createApi(AppApi::class.java)
                val call = api.shareToV2(reqShowingDetailInfo!!.products[0].id,"facebook")
                call.enqueue(ShareCallback())
            }

            // A cancelled share reports nothing and shows nothing.
            override fun onCancel() {}

            override fun onError(e: FacebookException) {
                UIUitls.showToast(e.message)
            }
        })
    }

    fun initData() {
        showingId = intent.getStringExtra("showingId")
        if (personalImages == null) {
            personalImages = ArrayList()
        }
        // Inserting at index 0 puts the showingId image first, ahead of anything already in the
        // list.
        personalImages!!.add(0, UrlMapper.getPersonalOriginalBitmapUrl(showingId))
        // The detail and comment requests run side by side; product paging only begins inside the
        // detail callback.
        getShowId()
        getCommentsByShowingIdUrl()
        mAdapter!!.onButtonClickListener = ProductAdapterButtonListener(this)

        rcv_product.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var totalDy = 0
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy -= dy
                if (mLayoutManager != null) {
                    // Allocated on the first scroll and reused afterwards; its length must match
                    // the span count for findLastVisibleItemPositions.
                    if (last == null) {
                        last = IntArray(mLayoutManager!!.getSpanCount())
                    }
                    val lastPositions = mLayoutManager!!.findLastVisibleItemPositions(last)
                    // Each span reports its own last visible position, so after sorting the
                    // largest one is the furthest row shown. With two spans reporting 11 and 12,
                    // last becomes 12.
                    lastPositions.sort()
                    // This local value shadows the field of the same name; the field stays the
                    // buffer.
                    val last = lastPositions.last()
                    // Only downward scrolls trigger loading, so upward scrolls and layout passes
                    // with dy 0 don't.
                    if (dy > 0) {
                        //大于0表示，正在向下滚动
                        val lastVisibleItem = mAdapter?.getItemCount()
                        // The last adapter position is the footer, so a load starts once the
                        // footer is visible. With 24 products getItemCount is 27 and the footer
                        // sits at 26.
                        if (last == lastVisibleItem!! - 1 && !isLoading) {
                            // Status 1 means the last page was short or empty, so no further pages
                            // are requested.
                            if (mAdapter?.reFreshStatus == 1) return
                            isLoading = true
                            getProductList(true)
                            // Switches the footer to its spinner while the request is in flight.
                            mAdapter?.setFooterStatus(0)
                        }

                    }
                }
            }
        })

        linear_comment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPopwindow()
            }
        })
    }

    /**
     * Fixed row layout: position 0 is the image pager, 1 the head row, 2 through data.size + 1 the
     * related products, and the final position the footer. The activity supplies data, products,
     * personalImages and showId, and receives row actions through onButtonClickListener.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val VIEW_TYPE_IMAGES = 0
        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 3

        /**
         * Nested adapter for the head row's product strip, created on the first head bind.
         */
        var mAdapter: ProductCollectionShowAdapter? = null
        private var footerViewHolder: FooterViewHolder? = null
        private var imageAdapter: ProductShowImageAdapter? = null
        var personalImages: ArrayList<String>? = ArrayList()
        var data: ArrayList<ProductEntity> = ArrayList()

        /**
         * The showing's linked products; only the head row reads them, and it shows index 0.
         */
        var products: List<ProductEntity>? = null
        /**
         * Taken from the parent in onCreateViewHolder and used when the pager adapter is built, so
         * it is null until a holder has been created.
         */
        var context: Context? = null
        var showId: String? = null
        var onButtonClickListener: OnButtonClickListener? = null
        private var layoutManager: StaggeredGridLayoutManager? = null
        /**
         * Last status given to setFooterStatus, reapplied whenever the footer is rebound; the
         * value 1 also blocks further load-more in the activity.
         */
        var reFreshStatus = 0

        /**
         * Values other than 0 and 1 change nothing. With no footer holder yet, the view updates
         * are skipped, but the status is still stored and applied on the next bind.
         */
        fun setFooterStatus(status: Int) {
            when (status) {  //0正在加载、1刷新完成
                0 -> {
                    reFreshStatus = 0

                    footerViewHolder?.pb_load?.setVisibility(View.VISIBLE)
                    footerViewHolder?.tv_no_data?.setVisibility(View.GONE)

                }
                1 -> {
                    reFreshStatus = 1
                    footerViewHolder?.pb_load?.setVisibility(View.GONE)
                    footerViewHolder?.tv_no_data?.setVisibility(View.VISIBLE)

                }
            }

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            context = parent.context
            val inflater = LayoutInflater.from(context)
            if (viewType == VIEW_TYPE_IMAGES) {
                val viewViewPagerBinding = ViewViewPagerBinding.inflate(inflater, parent, false)
                return ImagesViewHolder(viewViewPagerBinding)
            } else if (viewType == VIEW_TYPE_HEAD) {
                val headViewHolderBinding = HeadShowVoteBinding.inflate(inflater, parent, false)
                return HeadViewHolder(headViewHolderBinding)

            }else if(viewType == VIEW_TYPE_FOOTER) {
                val footViewBinding = inflater.inflate(R.layout.view_load_footer, parent, false)
                // Only the most recently created or bound footer holder is kept, and
                // setFooterStatus acts on that one.
                footerViewHolder = FooterViewHolder(footViewBinding)
                return footerViewHolder!!
            }
            // Any other view type falls through to a product item.
            val itemViewModule = ItemProductViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(itemViewModule)
        }

        override fun getItemCount(): Int {
            // Three fixed rows (pager, head, footer) plus one row per product, so an empty list
            // still gives 3.
            return data!!.size + 3
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == VIEW_TYPE_IMAGES) {
                val imagesViewHolder = holder as ImagesViewHolder
                imagesViewHolder.bind()
            } else if (viewType == VIEW_TYPE_HEAD) {
                val headViewHolder = holder as HeadViewHolder
                headViewHolder.bind()
            } else if(viewType == VIEW_TYPE_FOOTER){
                footerViewHolder = holder as FooterViewHolder
                // Reapplies the stored status, because a new or recycled footer view may be
                // showing the other state.
                setFooterStatus(reFreshStatus)


            } else {
                val itemViewHolder = holder as ItemProductViewHolder
                // Subtracts the two header rows, so position 2 shows data[0].
                itemViewHolder.bind(data!!.get(position - 2), position)
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val lp = holder.itemView.getLayoutParams()
            val type = holder.getItemViewType()
            // The pager, head and footer span the full grid width; product items keep the
            // single-span default.
            if (type == VIEW_TYPE_FOOTER||type==VIEW_TYPE_HEAD||type == VIEW_TYPE_IMAGES) {
                if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
                    lp.isFullSpan = true
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            if (position == 0) {
                return VIEW_TYPE_IMAGES
            } else if (position == 1) {
                return VIEW_TYPE_HEAD
            } else if (position == data!!.size + 2) {
                return VIEW_TYPE_FOOTER
            } else {
                return VIEW_TYPE_ITEMS
            }
        }

        /**
         * When the session has no user, this returns false and asks the listener to show login;
         * callers go on only when it returns true.
         */
        internal fun checkLogin(): Boolean {
            if (!BaseApplication.mSession.hasLogin()) {
                if (onButtonClickListener != null) {
                    onButtonClickListener!!.onLogin()
                }
                return false
            }
            return true
        }


        private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) :
                RecyclerView.ViewHolder(binding.root) {

            fun bind() {
                // The adapter's list starts empty, so the pager stays unconfigured until
                // getShowId assigns the image URLs.
                if (personalImages!!.size > 0) {
                    // A new pager adapter is built from the current list on every bind.
                    imageAdapter = ProductShowImageAdapter(context, personalImages)
                    binding.vpProductImage.setAdapter(imageAdapter)
                    val layoutParams = binding.vpProductImage.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The height follows the app config's aspect ratio as width over height; a
                    // missing config or a ratio of 0 falls back to a 3:4 portrait shape. On a
                    // 1080-pixel-wide screen a ratio of 0.75 gives 1440, and the fallback also
                    // gives 1440.
                    if (BaseApplication.mSession.appConfig != null) {
                        val aspectRatio = BaseApplication.mSession.appConfig.aspectRatio
                        if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                            layoutParams.height = (ScreenUtils.getScreenWidth() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                        } else {
                            layoutParams.height = (ScreenUtils.getScreenWidth() * 4f / 3f).toInt()
                        }
                    } else {
                        layoutParams.height = (ScreenUtils.getScreenWidth() * 4f / 3f).toInt()
                    }
                    binding.vpProductImage.setLayoutParams(layoutParams)
                    // Applies pending binding changes immediately rather than on the next frame,
                    // so the resized pager is drawn in this pass.
                    binding.executePendingBindings()
                }

            }
        }

        private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
            val tv_no_data: TextView
            val pb_load: ProgressBar

            init {
                // Both views are looked up once here, and setFooterStatus toggles them.
                tv_no_data = footer_view.findViewById<TextView>(R.id.tv_no_data)
                pb_load = footer_view.findViewById<ProgressBar>(R.id.pb_load)
            }

        }

        inner class HeadViewHolder(var binding: HeadShowVoteBinding) : RecyclerView.ViewHolder(binding.root) {
            val adapter get() = this@ProductAdapter
            fun bind() {
                // Nothing is bound until the detail request supplies at least one product.
                if (products != null && products!!.size > 0) {
                    val product=products!!.get(0);

                    Glide.with(BaseApplication.getContext())
                            .load(UrlMapper.getMediumBitmapUrl(products!!.get(0).pcMainImage))
                            .fitCenter()
                            .into(binding.ivHead)
                    binding.tvName.text = product.name
                    binding.tvSku.text = product.parentSku


                    // Price priority: a started promotion that has a promotion price, then price,
                    // then msrp; when none applies, the text keeps whatever it already held.
                    if(product.promotion!=null&&product.isPromotionStart()&&product.promotion.promotionPrice!=null){
                        binding.tvMax.text = product.promotion.promotionPrice.toString()
                    }else{
                        if(product.price!=null){
                            binding.tvMax.text = product.price.toString()
                        }else if(product.msrp!=null){
                            binding.tvMax.text = product.msrp.toString()
                        }
                    }



                    binding.relativeHead.setOnClickListener(HeadProductClickListener(this))
                    binding.linerMore.setOnClickListener(HeadSimilarClickListener(this))

                    // The strip adapter is built on the first bind only, and later binds reuse it
                    // even if products has been reassigned. The cast requires products to be an
                    // ArrayList at runtime.
                    if (mAdapter == null) {
                        mAdapter = ProductCollectionShowAdapter()
                        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvPreOrder, mAdapter)
                        if (mAdapter != null) {
                            mAdapter!!.products = products as ArrayList<ProductEntity>
                        }
                        binding.rcvPreOrder.setAdapter(mAdapter)
                        if (mAdapter != null) {
                            mAdapter!!.onButtonClickListener = HeadProductButtonListener(this, product)
                        }
                    }
                }
            }
        }

         inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
            val adapter get() = this@ProductAdapter
            fun bind(productEntity: ProductEntity, position: Int) {
                // A fresh view model on each bind; its item width and height size the image before
                // the row is laid out.
                val productViewModule = ProductListViewModule(productEntity)
                binding.product = productViewModule!!
                val layoutParams = binding.ivProduct.getLayoutParams()
                layoutParams.width = productViewModule!!.getItemWidth()
                layoutParams.height = productViewModule!!.getItemHeight()
                binding.ivProduct.setLayoutParams(layoutParams)
                binding.getRoot().setOnClickListener(ItemProductClickListener(this, productEntity))
                // position is the adapter position, offset by the two header rows, so it can be
                // passed straight to notifyItemChanged.
                binding.ibLike.setOnClickListener(ItemLikeClickListener(this, productViewModule, position, productEntity))
                binding.ivBuy.setOnClickListener(ItemBuyClickListener(this, productEntity))

            }
        }
        /**
         * Callbacks through which the rows report user actions; onLogin is the one checkLogin
         * calls when no user is logged in.
         */
        interface OnButtonClickListener {

            fun onBuy(product: ProductEntity)

            fun onLike(position: Int, id: String, like: Boolean)

            fun onLikeHead(position: Int, id: String, like: Boolean)

            fun onLogin()

        }

    }

    /**
     * The flag picks the like or the unlike endpoint; only id is sent, and each callback receives
     * the same id.
     */
    internal fun likeProduct(position: Int, id: String?, like: Boolean) {
        val api1 = ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi::class.java)

        if (like) {
            val call = api1.likeProductV2(id)
            call.enqueue(LikeProductCallback(id))

        } else {
            val call = api1.unlikeProductV2(id)
            call.enqueue(UnlikeCallback(id))

        }
    }

    /**
     * Observer for a like or unlike result: success records the state in the session, while either
     * kind of error shows a message and rebinds the row at position.
     */
    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        override fun onHandleSuccess(result: Any?) {
            BaseApplication.mSession.setLiked(id, like)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            // Rebinding redraws the row from its bound entity after the failed request.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        /**
         * The wishlist message depends only on the like flag given to this observer.
         */
        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }

    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    /**
     * position is an adapter position, so a product's row is its data index plus 2.
     */
    private fun refreshItem(position: Int) {
        if (mAdapter != null) {
            mAdapter!!.notifyItemChanged(position)
        }
    }

    fun getShowId() {
        val api = ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi::class.java)
        val call = api.getShowingDetailByShowingIdUrl(showingId)
        call.enqueue(object : Callback<BaseResponse<ShowingDetailInfo>> {
            override fun onResponse(call: Call<BaseResponse<ShowingDetailInfo>>, response: Response<BaseResponse<ShowingDetailInfo>>) {
                if (response.isSuccessful) {
                    // Stored before anything else in this callback, because getProductList below
                    // returns at once while the detail is null.
                    reqShowingDetailInfo = response.body()!!.result
                    // The author's own show leaves the like icon as laid out. For other viewers it
                    // follows the server's like flag, red when liked and white otherwise, and a
                    // logged-out user always sees white.
                    if (BaseApplication.mSession.customer != null && BaseApplication.mSession.customer.id == reqShowingDetailInfo!!.showing.customerId) {//for the show's author himself
                    } else {
                        if (BaseApplication.mSession.customer != null && reqShowingDetailInfo!!.like) {
                            iv_like.setImageResource(R.drawable.iv_like_true)
                            tv_like.setTextColor(getResources().getColor(R.color.color_db5156))
                        } else {
                            iv_like.setImageResource(R.drawable.img_like_flase)
                            tv_like.setTextColor(getResources().getColor(R.color.white))
                        }

                    }

                    tv_like.text = reqShowingDetailInfo!!.showing.likeNum.toString()
                    // First page request; isLoadMore false makes the response replace the
                    // adapter's list.
                    getProductList(false)
                    mAdapter!!.showId = showingId
                    mAdapter!!.products = reqShowingDetailInfo!!.products
                    mAdapter?.notifyDataSetChanged()

                    // Without personal images, the list from initData stays in place, holding just
                    // the showingId image.
                    if (reqShowingDetailInfo!!.showing.personalImages.size > 0) {
                        personalImages = getShowImageUrls(reqShowingDetailInfo!!)
                    }
                    mAdapter!!.personalImages = personalImages
                    mAdapter?.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<BaseResponse<ShowingDetailInfo>>, t: Throwable) {
                // A failure only logs and shows a message; nothing retries, and
                // reqShowingDetailInfo stays null.
                Log.e("tag", t.toString())
                showSnackBar(getString(R.string.net_unavailable))
            }
        })

    }

    /** Loads the comments into showList and, when given, into the open popup's list. */
    fun getCommentsByShowingIdUrl(openList: ListView? = null) {
        val api = ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi::class.java)

        // A single request with the fixed arguments 0 and 50; its result replaces showList.
        val call = api.getCommentsByShowingIdUrl(showingId, 0, 50)
        call.enqueue(object : Callback<BaseResponse<List<ShowingComment>>> {
            override fun onResponse(call: Call<BaseResponse<List<ShowingComment>>>, response: Response<BaseResponse<List<ShowingComment>>>) {
                if (response.isSuccessful) {
                    showList = response.body()!!.result
                    // Set only when a list was passed in, so an open popup picks up the fresh
                    // comments.
                    openList?.adapter = CommentAdapter(this@VoteShowActivity, showList)
                }
            }

            // Failures are ignored, and showList keeps its previous contents.
            override fun onFailure(call: Call<BaseResponse<List<ShowingComment>>>, t: Throwable) {
            }
        })
    }

    fun getProductList(isLoadMore: Boolean) {
        // Both guards return without sending a request: related products come from the first
        // linked product, so without one there is nothing to page.
        if (reqShowingDetailInfo == null) {
            return
        }
        if (reqShowingDetailInfo!!.products == null || reqShowingDetailInfo!!.products.size == 0) {
            return
        }

            val api = ApiConnection.getInstance(BaseApplication.getContext())
                    .createApi(AppApi::class.java)

            // Requests pages of 24, starting at skip.
            val call = api.getRelatedProductsByProductId(skip, 24, reqShowingDetailInfo!!.products.get(0).id)

            call.enqueue(object : Callback<BaseResponse<ArrayList<ProductEntity>>> {
                override fun onResponse(call: Call<BaseResponse<ArrayList<ProductEntity>>>, response: Response<BaseResponse<ArrayList<ProductEntity>>>) {
                    // Cleared on every response, successful or not, so the next scroll can try
                    // again.
                    isLoading = false
                    if (response.isSuccessful) {
                        data = response.body()!!.result as ArrayList<ProductEntity>
                        // The raw page passes through ProductListViewItem before display, and its
                        // result replaces data.
                        data = ProductListViewItem.getLstInfoList(this@VoteShowActivity, data) as ArrayList<ProductEntity>
                        AmazonEventNameUtils.ProductListRefresh()
                        // An empty page marks the end and leaves skip unchanged.
                        if (data.isEmpty()) {
                            mAdapter?.setFooterStatus(1)
                            return
                        }
                        val previousSize: Int?
                        if (isLoadMore) {
                            previousSize = mAdapter?.data?.size
                            mAdapter?.data?.addAll(data)
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            mAdapter?.data = data
                            mAdapter?.notifyDataSetChanged()
                        }
                        // A page under 20 marks the end even though pages are requested in 24s, so
                        // a page of 20 to 23 still allows another request. For pages of 24 then
                        // 15, skip goes to 24 and then 39, and the footer switches to its end
                        // state.
                        if (data!!.size < 20) {
                            mAdapter?.setFooterStatus(1)
                        }
                        skip += data!!.size

                    }
                }

                // On failure nothing else changes: skip stays the same and the footer keeps its
                // current state.
                override fun onFailure(call: Call<BaseResponse<ArrayList<ProductEntity>>>, t: Throwable) {
                    isLoading = false
                }
            })

    }

    /**
     * The showing's own image comes first, then each personal image in order, so two personal
     * images give three URLs.
     */
    fun getShowImageUrls(reqShowingDetailInfo: ShowingDetailInfo): ArrayList<String> {
        val ivs = ArrayList<String>()
        ivs.add(UrlMapper.getPersonalOriginalBitmapUrl(reqShowingDetailInfo.showing.id))
        for (s in reqShowingDetailInfo.showing.personalImages) {
            ivs.add(UrlMapper.getPersonalOriginalBitmapUrl(s))
        }
        return ivs
    }

    fun showPopwindow() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popopw_vote, null)
        // Built from showList as it is at this moment.
        val mAdapter = CommentAdapter(this, showList)
        val list_comment = contentView.findViewById<ListView>(R.id.list_comment)

        list_comment.setAdapter(mAdapter)
        // Without the detail, the method returns before any popup is created, so tapping comments
        // does nothing.
        if (reqShowingDetailInfo == null) {
            return
        }
        val tv_comments = contentView.findViewById<TextView>(R.id.tv_comments)
        // The header is the server's comment count, a space, then the localized comment string.
        tv_comments.text = reqShowingDetailInfo!!.commentNum.toString() + " " + resources.getString(R.string.comment)
        val tv_send = contentView.findViewById<TextView>(R.id.tv_send)
        tv_send.setOnClickListener(SendCommentClickListener(this, contentView))

        // A full-screen, focusable popup, so it receives key input and touches; outside touches
        // are enabled and a touch interceptor is installed below.
        val mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mPopWindow.setFocusable(true)
        mPopWindow.setOutsideTouchable(true)
        mPopWindow.setTouchable(true)
        // Shown before the dismiss and touch listeners are attached; they apply to events that
        // come after this call.
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
        mPopWindow.setOnDismissListener(PopupDismissListener)
        contentView.findViewById<RelativeLayout>(R.id.relative_all).setOnTouchListener(TouchListener(mPopWindow))
        mPopWindow.setTouchInterceptor(InterceptTouchListener())
    }

}
