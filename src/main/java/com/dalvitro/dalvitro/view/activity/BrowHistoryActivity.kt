/*
 * Shows the user's browsing-history products in a staggered grid, loaded in pages of 26 from the
 * injected repository, with pull-to-refresh and scroll-triggered paging. refresh() and loadMore()
 * both feed BrowHistorySubscriber. On its first success it builds the adapter; after that it
 * replaces or appends items, moves the skip offset forward by the items received and clears the
 * loading flags. ScrollListenr reads the shared layoutManager and isLoading state to request the
 * next page once the position equal to the product count becomes visible. Adapter buttons lead to
 * liking through LikeSubscriber, to a login screen, or to a buy flow that fetches product detail,
 * lets the user pick a variant and posts it to the cart.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductListComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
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

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrowHistoryActivity : RxActivity<List<ProductEntity>>() {
    /**
     * Created lazily on the first successful page load, so it stays null until then and every use
     * goes through a safe call.
     */
    private var mAdapter: ProductCollectionAdapter? = null
    /**
     * Returned by RecyclerViewHelper when the adapter is created; ScrollListenr only computes a
     * last visible position while this is a StaggeredGridLayoutManager.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Scratch array handed to findLastVisibleItemPositions, allocated once with one slot per span
     * on the first scroll.
     */
    private var last: IntArray? = null
    /**
     * Set before a load-more request and cleared on success and in both error handlers, so
     * scrolling cannot start a second page while one is in flight.
     */
    private var isLoading = false

    /**
     * Offset of the next page: refresh resets it to 0 and each non-empty page raises it by its
     * size, e.g. 26 after a full first page, then 36 if the next page brings 10.
     */
    private var skip: Int = 0

    @Inject
    lateinit var productRepository: ProductDataRepository
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    /**
     * The injector must run before refresh(), which uses productRepository, and initEvent() needs
     * the views inflated by setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_list)
        initializeInjector()

        initEvent()
        refresh()

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.browHistory)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeResources(R.color.colorAccent)
        // Shows the spinner for the initial load; the subscriber turns it off on success or error.
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true
    }

    private fun initEvent() {
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { refresh() }
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(ScrollListenr())
    }

    private fun initializeInjector() {
        DaggerProductListComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    /**
     * Restarts paging from offset 0; the subscriber is told this is not a load-more, so it
     * replaces the adapter's list instead of appending.
     */
    private fun refresh() {
        skip = 0
        val flowable = productRepository.browHistoryProduct(skip, 26)
        execute(BrowHistorySubscriber(false), flowable)
    }

    /**
     * Requests the page at the current skip offset; only ScrollListenr calls this, after it sets
     * isLoading.
     */
    private fun loadMore() {
        val flowable = productRepository.browHistoryProduct(skip, 26)
        execute(BrowHistorySubscriber(true), flowable)
    }

    /**
     * @param position item在 集合中的位置
     */
    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        // The subscriber keeps the item position so that a failed request can redraw that item.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like),
                LikeProductUseCase.Params.forProduct(id, like))
    }

    /**
     * Picks the snackbar text from the requested action, not from anything in the server reply.
     */
    private fun likeProductResult(like: Boolean) {
        if (like)
            showSnackBar(getString(R.string.snack_add_wishlist))
        else
            showSnackBar(getString(R.string.remove_wishlist))
    }

    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    private fun showError(result: String) {
        showSnackBar(result)
    }

    /**
     * Result handler for one like or unlike request, holding the item position, product id and
     * requested action.
     */
    inner class LikeSubscriber(
            var position: Int,
            var id: String,
            var like: Boolean)
        : BaseObserver<Any>() {

        /**
         * Follows the requested action, so the session set holds the id after a like and drops
         * it after an unlike.
         */
        override fun onHandleSuccess(result: Any?) {
            BaseApplication.mSession.setLiked(id, like)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showError(e.result)
            // notifyItemChanged makes the row bind again from the adapter's current data after the
            // failure.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showError(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        /**
         * Shows the add or remove wishlist message for the action that was requested.
         */
        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }

    /**
     * Handles one page of history products; isLoadMore decides between replacing the list and
     * appending to it.
     */
    internal inner class BrowHistorySubscriber(var isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {

        override fun onHandleSuccess(result: List<ProductEntity>?) {

            // The adapter, its grid layout and its button callbacks are set up only once, on the
            // first successful result.
            if (mAdapter == null) {
                mAdapter = ProductCollectionAdapter()

                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById(R.id.rcv_product), mAdapter)
                mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
                    override fun onBuy(productEntity: ProductEntity) {
                        // Buy flow: show progress, fetch product detail with a plain Retrofit
                        // callback, then open the variant sheet.
                        showIndicator()
                        ApiConnection.getNoRxjavaInstance(this@BrowHistoryActivity).createApi(AppApi::class.java)
                                .productDetail2(productEntity.id,null)
                                .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                        hideIndicator()
                                    }

                                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                        hideIndicator()
                                        // The sheet opens only for an HTTP success with a non-null
                                        // body whose success flag is true; any other response just
                                        // hides the indicator.
                                        if (response!!.isSuccessful) {
                                            if (response.body() != null) {
                                                if (response.body()!!.success) {
                                                    val result = response.body()!!.result
                                                    val sheet = EditVariantOutFitsBottomSheet.editProduct(result)
                                                    // commitAllowingStateLoss lets the sheet be added
                                                    // even if the response arrives after the activity's
                                                    // state was saved.
                                                    supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                                                    sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                                        override fun onEdit(v: VariantEntity?, num: Int) {
                                                            // Builds a one-element list holding the chosen
                                                            // variant id and quantity, serialized to JSON as the
                                                            // body for addProductsAll.
                                                            val module = ShopthisOutfitModule()
                                                            productEntity.variantSlelect = v
                                                            val ll = ArrayList<ShopthisOutfitModule>()
                                                            module.variantId = v!!.id
                                                            module.quantity = num
                                                            ll.add(module)
                                                            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                                                    , JsonSerializerUtil().serialize(ll))


                                                            ApiConnection.getNoRxjavaInstance(this@BrowHistoryActivity).createApi(AppApi::class.java)
                                                                    .addProductsAll(body)
                                                                    .enqueue(object : Callback<BaseResponse<Any>> {
                                                                        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                                            showError(getString(R.string.net_unavailable))
                                                                        }

                                                                        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                                            if (response!!.isSuccessful) {
                                                                                if (response.body() != null) {
                                                                                    if (response.body()!!.success) {
                                                                                        // The cart opens only on a successful add; an
                                                                                        // unsuccessful reply shows nothing, and only a
                                                                                        // transport failure shows the network message.
                                                                                        startActivity(Intent(this@BrowHistoryActivity, ShoppingCartActivity::class.java))
                                                                                    }
                                                                                }

                                                                            }
                                                                        }
                                                                    })
                                                        }

                                                    }

                                                }

                                            }
                                        }

                                    }

                                })
                    }

                    override fun onLogin() {
                        // Chooses the login screen by the running app's package name:
                        // LoginActivity for the name compared here, LoginBtfeelActivity for any
                        // other.
                        if (packageName == "com.geeko.ivrose") {
                            startActivity(Intent(this@BrowHistoryActivity, LoginActivity::class.java))
                        } else {
                            startActivity(Intent(this@BrowHistoryActivity, LoginBtfeelActivity::class.java))
                        }
                    }

                    override fun onLike(position: Int, id: String, like: Boolean) {
                        likeProduct(position, id, like)
                    }
                }
            }
            // The page passes through ProductListViewItem.getLstInfoList; this list drives
            // appending and the skip count, while a refresh assigns result itself.
            val list = ProductListViewItem.getLstInfoList(this@BrowHistoryActivity, result as ArrayList<ProductEntity>) as ArrayList<ProductEntity>
            AmazonEventNameUtils.ProductListRefresh()
            if (isLoadMore.not()) {
                mAdapter?.products = result
                mAdapter?.notifyDataSetChanged()
            } else {

                // The old product count, read before appending, is the start index for the insert:
                // with 26 items and 10 new ones, positions 26 to 35 are inserted.
                val position: Int = mAdapter?.products?.size as Int
                list?.let {
                    if (list.isEmpty().not()) {
                        mAdapter?.products?.addAll(it)
                        mAdapter?.notifyItemRangeInserted(position, it.size)
                    }
                }
            }
            // An empty page leaves skip and the footer status unchanged, so the next scroll to the
            // end asks for the same offset again.
            list?.let {
                if (it.isEmpty().not()) {
                    skip += it.size
                    mAdapter?.setFooterStatus(1)
                }
            }

            // Clearing isLoading here lets the next scroll to the end request another page.
            isLoading = false
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            isLoading = false
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        /**
         * The flags are cleared on failure too, so the user can retry by pulling or scrolling;
         * skip stays where it was.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            isLoading = false
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }
    }

    private inner class ScrollListenr : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var last = 0
            when (val layoutManager = layoutManager) {
                is StaggeredGridLayoutManager -> {
                    if (this@BrowHistoryActivity.last == null) {
                        this@BrowHistoryActivity.last = IntArray(layoutManager.spanCount)
                    }
                    val last0 = layoutManager.findLastVisibleItemPositions(this@BrowHistoryActivity.last)
                    // Each span reports its own last visible position; sorting and taking the end
                    // gives the largest, e.g. [25, 24] becomes 25.
                    last0.sort()
                    last = last0.last()
                }
            }

            // Only downward scrolls can trigger paging.
            if (dy > 0) {

                val productCount = mAdapter?.products?.size!!

                // Position productCount is one past the last product index; with 26 products,
                // loading starts when the spans report e.g. [26, 25].
                if (last == productCount) {

                    if (isLoading) {
                        return
                    }
                    isLoading = true

                    // Footer status 0 is set before the request; a non-empty page sets it back to
                    // 1.
                    mAdapter?.setFooterStatus(0)

                    loadMore()
                }
            }
        }
    }

}
