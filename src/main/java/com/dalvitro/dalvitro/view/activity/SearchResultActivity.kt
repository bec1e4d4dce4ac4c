/*
 * Shows a paged, pull-to-refresh grid of products matching a search string from the launching
 * Intent, and lets the user like items or add a chosen variant to the cart. onCreate injects
 * dependencies, builds the adapter and staggered layout, wires listeners, then starts the first
 * load. loadData requests 26 items from offset skip and hands the stream to ProductSubscriber,
 * which replaces or appends the adapter's list and advances skip. ScrollListener starts the next
 * page when scrolling down reaches the end, guarded by isLoading and the refresh spinner. The buy
 * flow fetches product detail, opens a variant sheet, posts the chosen variant and quantity, and
 * opens the cart on success.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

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

import kotlinx.android.synthetic.main.activity_product_list.*

import okhttp3.MediaType

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultActivity : RxActivity<List<ProductEntity>>() {
    /**
     * Offset of the next page: reset to 0 on refresh and advanced by each loaded page's size, so a
     * full page moves it from 0 to 26.
     */
    private var skip: Int = 0

    /**
     * Read from the Intent extra "value" in initData and passed unchanged to every search request.
     */
    private var searchValue: String? = null

    private var mAdapter: ProductCollectionAdapter? = null

    /**
     * Returned by RecyclerViewHelper in onCreate; ScrollListener reads its per-column positions to
     * find the last visible item.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    @Inject
    lateinit var productRepository: ProductDataRepository

    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase
    var savedInstanceStateV2: Bundle? = null
    /**
     * Set true when ScrollListener starts a load-more; cleared after a non-empty page or on either
     * error, so scrolling cannot start overlapping page requests.
     */
    private var isLoading: Boolean = false
    /**
     * Buffer created on the first scroll with one slot per span, then reused for every later
     * scroll.
     */
    private var last: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so productRepository and likeProductUseCase are set before initData calls
        // loadData.
        initialInjector()
        super.onCreate(savedInstanceState)
        savedInstanceStateV2 = savedInstanceState
        setContentView(R.layout.activity_product_list)
        mAdapter = ProductCollectionAdapter()
      // Keeping the returned layout manager lets ScrollListener query visible positions later.
      layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product,mAdapter)
        // initEvent turns the spinner on and attaches listeners before initData issues the first
        // load.
        initEvent()
        initData()
    }

    private fun initialInjector() {
        DaggerProductListComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build().inject(this)
    }

    private fun initEvent() {
        rcv_product.addOnScrollListener(ScrollListener())
        srl.setColorSchemeResources(R.color.colorAccent)
        // Spinner stays on until ProductSubscriber completes or reports an error.
        srl.isRefreshing = true

        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onBuy(productEntity: ProductEntity) {
                // The buy flow uses Retrofit callbacks directly instead of the Rx pipeline; the
                // indicator is hidden in both the failure and response callbacks.
                showIndicator()
                ApiConnection.getNoRxjavaInstance(this@SearchResultActivity)
                        .createApi(AppApi::class.java).productDetail2(productEntity.id, null).enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                        hideIndicator()
                    }

                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                        hideIndicator()
                        // The sheet opens only for a successful HTTP status with a body whose
                        // success flag is true; any other outcome ends after hiding the indicator.
                        if (response!!.isSuccessful && response.body() != null) {

                            if (response.body()!!.success) {

                                val result = response.body()!!.result
                                if (this@SearchResultActivity == null)
                                    return
                                val sheet = EditVariantOutFitsBottomSheet.editProduct(result)
                                // commitAllowingStateLoss lets the sheet be added even if the
                                // response arrives after the activity has saved its state.
                                supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                                // Assigned right after commit; the transaction runs later on the
                                // main thread, so the listener is in place before the sheet
                                // appears.
                                sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                    override fun onEdit(v: VariantEntity?, num: Int) {
                                        // Builds a one-element list holding the picked variant id
                                        // and quantity, serialized to a JSON request body for the
                                        // add-products call.
                                        val shopthisOutfitModule = ShopthisOutfitModule()
                                        // Records the chosen variant on the product entity itself.
                                        productEntity.variantSlelect = v
                                        val list = ArrayList<ShopthisOutfitModule>()
                                        shopthisOutfitModule.variantId = v!!.id
                                        shopthisOutfitModule.quantity = num
                                        list.add(shopthisOutfitModule)
                                        val body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(list))
                                        ApiConnection.getNoRxjavaInstance(this@SearchResultActivity)
                                                .createApi(AppApi::class.java).addProductsAll(body).enqueue(object : Callback<BaseResponse<Any>> {
                                            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                // The cart screen opens only when the add succeeds;
                                                // a failed status or false success flag shows
                                                // nothing.
                                                if (response!!.isSuccessful && response.body() != null) {
                                                    if (response.body()!!.success) {
                                                        startActivity(Intent(this@SearchResultActivity,ShoppingCartActivity::class.java))
                                                    }
                                                }
                                            }

                                            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                // Shows the server message when the failure is an
                                                // ApiException, otherwise the generic
                                                // network-unavailable text.
                                                showSnackBar(if (t is ApiException) t.result else getString(R.string.net_unavailable))
                                            }

                                        })
                                    }

                                }
                            }

                        }
                    }


                })
            }

            override fun onLike(position: Int, id: String, like: Boolean) {
                likeProduct(position, id, like)
            }

            override fun onLogin() {
                // The login screen is chosen by the running app's package name.
                if(packageName =="com.geeko.ivrose")
                    startActivity(Intent(this@SearchResultActivity, LoginActivity::class.java))
                else startActivity(Intent(this@SearchResultActivity, LoginBtfeelActivity::class.java))
            }


        }
        // Pull-to-refresh reloads from offset 0 and replaces the whole list.
        srl.setOnRefreshListener {
            loadData(false)
        }
    }

    private fun initData() {
        ib_back.setOnClickListener { finish() }
        searchValue = intent.getStringExtra("value")
        tv_title.text = searchValue
        loadData(false)
    }

    /**
     * The subscriber keeps position, id and flag so it can update the session on success or redraw
     * the row on failure.
     */
    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        likeProductUseCase.executeCanEmitNull(
                LikeSubscriber(position, id, like),
                LikeProductUseCase.Params.forProduct(id, like))
    }

    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        override fun onHandleSuccess(result: Any?) {
            // Stores the new liked state in the shared session held by BaseApplication.
            BaseApplication.mSession.setLiked(id, like)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            // Redraws the row, since the session was not updated after the failed request.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            // The wishlist added or removed message is shown from onComplete, chosen by the like
            // flag.
            likeProductResult(like)
        }
    }

    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            skip = 0
        }
        // Requests 26 items per page starting at skip.
        val observable = productRepository.searchProduct(searchValue, skip, 26)
        execute(ProductSubscriber(isLoadMore), observable)
    }

    private inner class ProductSubscriber(var isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {

        override fun onComplete() {
            super.onComplete()
            srl.isRefreshing = false

        }

        override fun onHandleSuccess(result: List<ProductEntity>?) {
            // A null result sets footer status 1 and returns, leaving skip and the list unchanged.
            if (result == null) {
                mAdapter?.setFooterStatus(1)
                return
            }
            val products = result as ArrayList<ProductEntity>
            // The list from getLstInfoList is what the adapter shows and what advances skip.
            val productsLoad = ProductListViewItem.getLstInfoList(this@SearchResultActivity, products) as ArrayList<ProductEntity>
            // Called before the empty check, so it runs for empty pages too.
            AmazonEventNameUtils.ProductListRefresh()
            // An empty page also sets footer status 1 and returns without changing skip.
            if (result.isEmpty()) {
                mAdapter?.setFooterStatus(1)
                return
            }
            // A refresh replaces the list and redraws everything; load-more appends to the
            // adapter's list and notifies only the new range, e.g. 26 existing plus 26 new inserts
            // 26 items at position 26.
            if (!isLoadMore) {
                mAdapter?.products = productsLoad
                mAdapter?.notifyDataSetChanged()
            } else {
                val beforBind = mAdapter?.products?.size
                mAdapter?.products = mAdapter!!.products.apply {
                    addAll(productsLoad)
                }
                mAdapter?.notifyItemRangeInserted(beforBind!!, productsLoad.size)
            }
            // Advancing by the loaded count keeps the next request's offset aligned with the items
            // already shown.
            skip += productsLoad.size
            isLoading = false
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Clearing isLoading here lets a later scroll retry the failed page.
            isLoading = false
            srl.isRefreshing = false
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            // Same reset as the network error path, so a server error neither blocks paging nor
            // leaves the spinner running.
            isLoading = false
            srl.isRefreshing = false
            showSnackBar(e?.result)
        }
    }

    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Each column reports its last visible position; sorting and taking the last gives the
            // highest, e.g. [24, 26] gives 26. Any other layout manager yields 0.
            val lastItem = if (layoutManager is StaggeredGridLayoutManager) {
                if (last==null) last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last).apply { sort() }.last()
            } else 0
            // load the next page once scrolling down reaches the end of the list
            if (dy > 0) {
                val totalItemCount = mAdapter?.products?.size!!
                // The next page starts only when that highest position equals the product count,
                // no load is running and no refresh is in progress; footer status 0 is set just
                // before loadData(true).
                if (lastItem == totalItemCount && !isLoading) {
                    if (!srl.isRefreshing) {
                        isLoading = true
                        mAdapter?.setFooterStatus(0)
                        loadData(true)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Builds the launching Intent with the search text under the "value" key that initData
         * reads.
         */
        fun navigator(context: Context,value:String): Intent {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("value",value)
            return intent
        }
    }

}
