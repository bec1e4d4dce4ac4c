/*
 * Shows the products of one collection, whose id, name and description arrive as Intent extras, in
 * a staggered grid that loads 26 items per page as the user scrolls. onCreate injects
 * dependencies, builds the adapter and layout manager, then initData fills the header and requests
 * the first page; ProductSubscriber appends each page and advances skip. ScrollListenr and
 * ProductSubscriber share the isLoading flag, so only one page request is pending at a time and
 * loading stops for good after a short page. Adapter callbacks send likes through
 * LikeProductUseCase, and buy actions through direct Retrofit calls that fetch product detail, let
 * the user pick a variant, add it to the cart and open the cart.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerPickDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.repository.ProductDataRepository
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse

import java.util.ArrayList
import java.util.Arrays

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickDetailActivity : RxActivity<List<ProductEntity>>() {
    @Inject
    lateinit var productRepository: ProductDataRepository

    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    private var mAdapter: ProductCollectionAdapter? = null
    /**
     * Offset of the next page; it grows by the raw size of each non-empty page received.
     */
    private var skip = 0
    /**
     * Collection id read from the "id" extra and passed unchanged to every page request.
     */
    private var id: String? = null
    /**
     * True while a page request is pending, and left true after the last page so scrolling no
     * longer starts loads.
     */
    private var isLoading = false
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Buffer with one slot per span, allocated on the first scroll and reused for every later
     * query.
     */
    private var last: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the @Inject fields are assigned before loadData, reached through
        // initData, uses productRepository.
        initialInjector()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pick_detail)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }

        mAdapter = ProductCollectionAdapter()
        // The returned manager is kept so the scroll listener can ask it for the last visible
        // positions in each span.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById<RecyclerView>(R.id.rcv_product), mAdapter) as StaggeredGridLayoutManager

        // initData must follow the adapter setup, because the first page's results are written
        // into mAdapter.
        initData()
        initEvent()
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(ScrollListenr())
        // Adapter button callbacks: wishlist, login and quick buy
        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onLike(position: Int, id: String, like: Boolean) {
                likeProduct(position, id, like)
            }

            override fun onLogin() {
                // The login screen depends on the app's package name: one specific value opens
                // LoginActivity, and every other package opens LoginBtfeelActivity.
                if(packageName == "com.geeko.ivrose"){
                    startActivity(Intent(this@PickDetailActivity, LoginActivity::class.java))
                }else{
                    startActivity(Intent(this@PickDetailActivity, LoginBtfeelActivity::class.java))
                }
            }

            override fun onBuy(productEntity: ProductEntity) {
                // The indicator is hidden in both callbacks of the detail request; the later
                // add-to-cart request shows none.
                showIndicator()

                ApiConnection.getNoRxjavaInstance(this@PickDetailActivity)
                        .createApi(AppApi::class.java)
                        .productDetail2(productEntity.id, null)
                        .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                            override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                hideIndicator()
                            }

                            override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                hideIndicator()

                                // The variant sheet opens only when the HTTP call succeeded, the
                                // body is non-null and the body's success flag is set; in every
                                // other case the only effect is the hidden indicator.
                                if (response?.isSuccessful!! && response.body() != null) {
                                    if (response.body()!!.success) {
                                        val detailEntity = response.body()!!.result

                                        val fragment = EditVariantOutFitsBottomSheet.editProduct(detailEntity)

                                        // commitAllowingStateLoss lets the sheet be added even
                                        // when the response arrives after the activity has saved
                                        // its state.
                                        supportFragmentManager
                                                .beginTransaction()
                                                .add(fragment, "edit")
                                                .commitAllowingStateLoss()

                                        fragment.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                            override fun onEdit(v: VariantEntity?, num: Int) {
                                                // The chosen variant and quantity become a
                                                // one-element ShopthisOutfitModule list, which is
                                                // serialized to JSON as the body of addProductsAll.
                                                val module = ShopthisOutfitModule()
                                                // The chosen variant is also stored on the tapped
                                                // list item's entity.
                                                productEntity.variantSlelect = v

                                                val list = ArrayList<ShopthisOutfitModule>()
                                                module.variantId = v!!.id
                                                module.quantity = num
                                                list.add(module)

                                                val requestBody: RequestBody =
                                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(list))
                                                ApiConnection.getNoRxjavaInstance(this@PickDetailActivity)
                                                        .createApi(AppApi::class.java)
                                                        .addProductsAll(requestBody)
                                                        .enqueue(object : Callback<BaseResponse<Any>> {
                                                            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                                // The cart opens only on full success; a non-success
                                                                // response produces no visible result.
                                                                if (response?.isSuccessful!! && response.body() != null) {
                                                                    if (response.body()!!.success) {
                                                                        startActivity(Intent(this@PickDetailActivity,
                                                                            ShoppingCartActivity::class.java))
                                                                    }
                                                                }
                                                            }

                                                            // A failed add-to-cart shows a network message; no indicator was
                                                            // shown for this call.
                                                            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                                showError(getString(R.string.net_unavailable))
                                                            }
                                                        })
                                            }
                                        }
                                    }
                                }
                            }
                        })
            }
        }
    }

    internal fun likeProduct(position: Int, idProduct: String, like: Boolean) {
        // LikeSubscriber receives the outcome and keeps the row position so that row can be
        // redrawn on failure.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, idProduct, like), LikeProductUseCase.Params.forProduct(idProduct, like))
    }

    /**
     * Carries the row position, product id and requested like state, so each callback acts on that
     * single item.
     */
    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        /**
         * Success sets the id's membership in the session wishlist from like.
         */
        override fun onHandleSuccess(result: Any?) {
            BaseApplication.mSession.setLiked(id, like)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showError(e.result)
            // Rebinds the row so it is drawn again from the adapter's data after the server
            // rejected the change.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showError(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            // The snackbar text follows the requested state: the add-to-wishlist message for true,
            // the removal message for false.
            likeProductResult(like)
        }
    }

    inner class ProductSubscriber : BaseObserver<List<ProductEntity>>() {

        override fun onHandleSuccess(result: List<ProductEntity>?) {
            // An empty page sets footer status 1 and returns without changing skip or isLoading;
            // after a scroll-triggered load isLoading therefore stays true and no further pages
            // are requested.
            var list: ArrayList<ProductEntity> = result as ArrayList<ProductEntity>
            if (result.isEmpty()) {
                mAdapter?.setFooterStatus(1)
                return
            }
            // Products are passed through ProductListViewItem.getLstInfoList before display, so
            // the list shown can differ from the raw result.
            list = ProductListViewItem.getLstInfoList(this@PickDetailActivity, list) as ArrayList<ProductEntity>

            AmazonEventNameUtils.ProductListRefresh()
            val oldData = mAdapter?.products

            // The first page replaces the empty list and redraws everything; later pages are
            // appended and only the new range is announced, e.g. 26 existing plus 26 new gives
            // notifyItemRangeInserted(26, 26).
            if (mAdapter != null && oldData != null && oldData.size == 0) {
                mAdapter!!.products = list
                mAdapter!!.notifyDataSetChanged()
            } else {
                val oldSize = mAdapter?.products?.size

                oldData?.addAll(list)
                mAdapter?.products = oldData!!

                mAdapter?.notifyItemRangeInserted(oldSize!!, list.size)
            }

            // skip counts the raw result, not the transformed list; after two full pages it is 52,
            // which the next loadData call sends as the offset.
            skip += result.size
            isLoading = false

            // A page shorter than the requested size means there is nothing more to load
            if (result.size < 26) {
                // Setting the flag makes ScrollListenr's guard return early from now on, e.g. a
                // page of 10 after a full page of 26 ends loading.
                isLoading = true
                mAdapter?.setFooterStatus(1)
            }
        }
    }

    private fun likeProductResult(like: Boolean) {
        if (like)
            showSnackBar(getString(R.string.snack_add_wishlist))
        else
            showSnackBar(getString(R.string.remove_wishlist))
    }

    /**
     * notifyItemChanged makes the adapter rebind this one row.
     */
    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    private fun showError(result: String) {
        showSnackBar(result)
    }

    private fun initialInjector() {
        DaggerPickDetailComponent.builder()
            .applicationComponent(applicationComponent)
            .productDataModule(ProductDataModule(BaseApplication.getContext()))
            .build()
            .inject(this)
    }

    private fun initData() {
        // The same name fills both the toolbar title and the header name view.
        val name = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_title).text = name
        id = intent.getStringExtra("id")

        val description = intent.getStringExtra("description")

        findViewById<TextView>(R.id.tv_name).text = name

        // Only an exactly empty description hides the view; any other value is rendered as HTML.
        if (description == "") {
            findViewById<TextView>(R.id.tv_description).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_description).text = Html.fromHtml(description)
        }

        findViewById<NotificationView>(R.id.ib_bag).visibility = View.VISIBLE

        // The bag badge shows the session's cart count as read at creation; nothing in this class
        // updates it afterwards.
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener { startActivity(Intent(this, ShoppingCartActivity::class.java)) }

        loadData()

        initPromotionButton()
    }

    private fun loadData() {
        // Every request asks for 26 items starting at skip; ProductSubscriber uses the same 26 to
        // detect the last page.
        val observable = productRepository.collectionProduct(skip, 26, id)
        execute(ProductSubscriber(), observable)
    }

    private fun initPromotionButton() {
        // The promotion button depends on the session message keyed "M1068": when it is absent the
        // button is hidden, and when it is present the button is shown, with its image loaded only
        // if the message is enabled.
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            val message = BaseApplication.mSession.allMessages["M1068"]
            if (message == null) {
                findViewById<ImageButton>(R.id.ib_promotion).visibility = View.GONE
            } else {
                findViewById<ImageButton>(R.id.ib_promotion).visibility = View.VISIBLE
                if (message.enable) {
                    Glide.with(this).load(message.imageUrl).centerCrop().into(findViewById<ImageButton>(R.id.ib_promotion))
                }
                findViewById<ImageButton>(R.id.ib_promotion).setOnClickListener {
                    // A click opens a web dialog for the draw page when message "M1220" exists and
                    // is enabled, appending the access token for logged-in users; otherwise it
                    // follows the deep link held in the "M1068" message text.
                    if (BaseApplication.mSession.allMessages["M1220"] != null &&
                            BaseApplication.mSession.allMessages["M1220"]!!.enable) {
                        val luckyDraw =
                            if (BaseApplication.mSession.hasLogin()) "https://www.shop.example/i/lottery?isApp=true&accessToken=" +
                                    BaseApplication.mSession.accessToken
                            else "https://www.shop.example/i/lottery?isApp=true"
                        val fragment = SimpleLuckyDrawWebViewDialog.forMessage(luckyDraw)
                        fragment.show(fragmentManager, "insuranceMsg")
                    } else {
                        DeepLinkUtils.getInstance().deepLink(this@PickDetailActivity, message.message)
                    }
                }
            }
        }
    }

    private inner class ScrollListenr : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Sorting the per-span positions and taking the last gives the furthest visible item,
            // e.g. spans at [41, 39] sort to [39, 41] and yield 41.
            val lastPosition = if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                Arrays.sort(lastVisibleItemPositions)
                lastVisibleItemPositions.last()
            } else {
                0
            }
            // A position equal to the product count is one past the last product index, so a load
            // starts only on a downward scroll that reveals the row after the products.
            if (dy > 0 && lastPosition == mAdapter?.products?.size!!) {
                if (isLoading) return
                isLoading = true
                // Footer status 0 is set while the request runs; ProductSubscriber sets 1 once
                // there is nothing more to load.
                mAdapter?.setFooterStatus(0)
                loadData()
            }
        }
    }

    companion object {

        /**
         * Builds the launch Intent with the three extras that initData reads back under the same
         * keys.
         */
        fun navigator(context: Context, name: String, id: String, description: String): Intent {
            val intent = Intent(context, PickDetailActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("id", id)
            intent.putExtra("description", description)

            return intent
        }
    }
}
