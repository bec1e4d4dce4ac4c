/*
 * Shows the products of one showing in a staggered grid, using the "showId" extra from the
 * launching Intent. onCreate injects the use cases, wires swipe-to-refresh and scrolling, then
 * getData requests the showing detail; a successful reply with at least one personal image builds
 * the adapter once and fills it with the showing's products. The adapter's buy callback chains
 * three requests: product detail, a variant bottom sheet, then a cart post that opens
 * ShoppingCartActivity when it succeeds. Like taps go through LikeProductUseCase and
 * LikeSubscriber, which saves the new state in the session and rebinds the row when the request
 * fails. WishListSubscriber is a second way to fill or append to the same adapter from a product
 * list, and it advances skip as it goes.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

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
import com.garrivan.domain.entity.ShowingDetailInfo
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse

import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_product_list.*

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The showing detail is loaded with a plain Retrofit callback in getData, not through the
 * List<ProductEntity> type this activity passes to RxActivity.
 */
class SmilarActivity : RxActivity<List<ProductEntity>>() {

    /**
     * Set by initializeInjector; being lateinit, it must not be read before onCreate has run the
     * injection.
     */
    @Inject
    lateinit var productRepository: ProductDataRepository

    /**
     * Used by likeProduct; reading it before initializeInjector has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    /**
     * Set only when the adapter is first created, from the value
     * RecyclerViewHelper.StaggeredLayoutDisplay returns. It stays null until then, so
     * ScrollListenr does nothing before any data has arrived.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Written only by WishListSubscriber, which leaves it false at the end of every successful
     * page.
     */
    private var isLoading: Boolean = false
    /**
     * Created lazily by the first successful reply on either the getData path or the
     * WishListSubscriber path. The null check on both paths keeps a single adapter and a single
     * button listener.
     */
    var mAdapter: ProductCollectionAdapter? = null

    /**
     * Reusable buffer for the last visible position of each span, allocated on the first scroll.
     */
    private var last: IntArray? = null
    /**
     * Running count of products appended through WishListSubscriber; pages of 26 and then 10 leave
     * it at 36.
     */
    var skip = 0
    /**
     * Last showing detail returned with a success flag; null until the first such reply.
     */
    var reqShowingDetailInfo:ShowingDetailInfo?=null

    /**
     * setContentView must come before any access to the synthetic views (srl, ib_back,
     * rcv_product). The injector must run before a like tap can reach likeProductUseCase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        initializeInjector()
        initEvent()
        refresh()
        ib_back.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        srl.setColorSchemeResources(R.color.colorAccent)
        // The spinner is turned on right after refresh() cleared it, and every branch of getData's
        // callbacks turns it off again.
        srl.isRefreshing = true
        getData()
    }
    private fun initializeInjector() {
        DaggerProductListComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }
   /**
    * A pull-to-refresh only calls refresh(), which hides the spinner; it does not call getData
    * again.
    */
   private fun initEvent() {

       srl.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
           override fun onRefresh() {
               refresh()
           }
       })
       rcv_product.addOnScrollListener(ScrollListenr())
   }
    /**
     * Only hides the swipe spinner; it loads nothing.
     */
    private fun refresh(){
        srl.isRefreshing = false
    }

    /**
     * getStringExtra returns null when "showId" is absent, and that value is passed to the request
     * as it is. The callbacks below touch views directly, which relies on Retrofit delivering
     * callbacks on the Android main thread.
     */
    fun getData(){
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).getShowingDetailByShowingIdUrl(intent.getStringExtra("showId"))
                .enqueue(object : Callback<BaseResponse<ShowingDetailInfo>> {
                    override fun onResponse(call: Call<BaseResponse<ShowingDetailInfo>>, response: Response<BaseResponse<ShowingDetailInfo>>) {
                        // Example: an HTTP 200 whose success flag is false goes to the else
                        // branch. That branch stops the spinner but shows no message, because it
                        // only reports non-successful HTTP responses.
                        if (response.isSuccessful && response.body()?.success == true && response.body()?.result != null) {
                            // The HTTP status, the body, its success flag and its result are all
                            // checked before the result is used.
                            reqShowingDetailInfo=response.body()!!.result
                            srl.isRefreshing = false
                            // The products are shown only when the showing has at least one
                            // personal image. With zero images the spinner stops and the grid
                            // keeps whatever it held.
                            if(reqShowingDetailInfo!!.showing.personalImages.size>0){
                                // The adapter and its listener are built once; later replies reuse
                                // them and only swap the product list.
                                if (mAdapter == null) {
                                    mAdapter = ProductCollectionAdapter()
                                    // The returned manager is kept in layoutManager, where
                                    // ScrollListenr reads it.
                                    layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter as RecyclerView.Adapter<*>)
                                    mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {

                                        // The indicator shown here is hidden when the detail call
                                        // ends, whether it succeeds or fails. The cart post
                                        // further down runs without an indicator.
                                        override fun onBuy(productEntity: ProductEntity) {
                                            showIndicator()
                                            ApiConnection.getNoRxjavaInstance(this@SmilarActivity).createApi(AppApi::class.java)
                                                    .productDetail2(productEntity.id, null)
                                                    .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                                                        override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                                            hideIndicator()
                                                            // If the body is null or its success flag is false,
                                                            // no sheet opens and no message is shown.
                                                            if (response!!.isSuccessful && response.body() != null) {
                                                                if (response.body()!!.success) {
                                                                    val result = response.body()!!.result

                                                                    val sheet = EditVariantOutFitsBottomSheet.editProduct(result)
                                                                    // commitAllowingStateLoss lets the sheet be added
                                                                    // even when the reply arrives after
                                                                    // onSaveInstanceState, for example while the
                                                                    // activity is in the background. In that case the
                                                                    // sheet may not be restored later.
                                                                    supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                                                                    // A fragment commit runs later on the main thread,
                                                                    // so this listener is set before the sheet can
                                                                    // report an edit.
                                                                    sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {

                                                                        // Stores the chosen variant on the product and
                                                                        // builds a one-item list with its id and quantity.
                                                                        // The v!! throws if the sheet reports a null
                                                                        // variant.
                                                                        override fun onEdit(v: VariantEntity?, quantity: Int) {
                                                                            var mOuitFints = ShopthisOutfitModule()

                                                                            productEntity.variantSlelect = v
                                                                            var mList: ArrayList<ShopthisOutfitModule> = ArrayList()

                                                                            mOuitFints.variantId = v!!.id
                                                                            mOuitFints.quantity = quantity
                                                                            mList.add(mOuitFints)
                                                                            // The body is the serialized one-item list, sent
                                                                            // with a JSON content type.
                                                                            var RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(mList))
                                                                            ApiConnection.getNoRxjavaInstance(this@SmilarActivity).createApi(AppApi::class.java)
                                                                                    .addProductsAll(RequestBody).enqueue(object : Callback<BaseResponse<Any>> {
                                                                                        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                                                            if (response!!.isSuccessful && response.body() != null) {
                                                                                                if (response.body()!!.success) {
                                                                                                    // The cart opens only when the HTTP call succeeds
                                                                                                    // and the body's success flag is true. An HTTP
                                                                                                    // error or a network failure shows a message.
                                                                                                    startActivity(Intent(this@SmilarActivity, ShoppingCartActivity::class.java))
                                                                                                }
                                                                                            } else if (!response.isSuccessful) {
                                                                                                // Uses the HTTP status message. An HTTP success
                                                                                                // whose success flag is false shows nothing.
                                                                                                showError(response.message())
                                                                                            }
                                                                                        }

                                                                                        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                                                            // An ApiException carries the server's message; any
                                                                                            // other throwable shows the generic
                                                                                            // network-unavailable string.
                                                                                            showError(if (t is ApiException) t.result else getString(R.string.net_unavailable))
                                                                                        }
                                                                                    })
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // A failed detail request only hides the indicator,
                                                        // with no message.
                                                        override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                                            hideIndicator()
                                                        }
                                                    })
                                        }

                                        // Picks LoginActivity when the package name equals one
                                        // fixed id, and LoginBtfeelActivity for every other
                                        // package.
                                        override fun onLogin() {
                                            if (packageName == "com.geeko.ivrose") {
                                                startActivity(Intent(this@SmilarActivity, LoginActivity::class.java))
                                            } else {
                                                startActivity(Intent(this@SmilarActivity, LoginBtfeelActivity::class.java))
                                            }
                                        }


                                        // Passes the row position along so that a failed like can
                                        // rebind that row.
                                        override fun onLike(position: Int, id: String, like: Boolean) {
                                            likeProduct(position, id, like)
                                        }

                                    }
                                }

                                // Replaces the whole list on each reply. The cast throws
                                // ClassCastException if the showing's products list is not an
                                // ArrayList.
                                mAdapter!!.products = reqShowingDetailInfo!!.products as ArrayList<ProductEntity>
                                // This is the same footer status that WishListSubscriber sets when
                                // a page holds fewer than 26 items.
                                mAdapter?.setFooterStatus(1)
                                mAdapter?.notifyDataSetChanged()
                            }


                        } else {
                            srl.isRefreshing = false
                            if (!response.isSuccessful) {
                                showError(response.message())
                            }
                        }
                    }

                    // Network failures stop the spinner and leave the grid as it was.
                    override fun onFailure(call: Call<BaseResponse<ShowingDetailInfo>>, t: Throwable) {
                        srl.isRefreshing = false
                        showError(if (t is ApiException) t.result else getString(R.string.net_unavailable))
                    }
                })
    }
    /**
     * The subscriber keeps position, id and like so it can update the session on success and
     * rebind the row on failure.
     */
    fun likeProduct(position: Int, id: String, like: Boolean) {
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like))
    }

    /**
     * The snackbar text follows the like value that was requested, not anything the server
     * returned.
     */
    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    /**
     * Makes the adapter rebind that one position, so the row is drawn again from its current data.
     */
    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    private fun loadMore() {
    }

    /**
     * A null message is passed through to showSnackBar unchanged.
     */
    private fun showError(result: String?) {
        showSnackBar(result)
    }

    /**
     * On every scroll it reads the last visible position in each span and sorts them so the
     * largest comes last. For example, spans reporting [14, 12] become [12, 14], and last() gives
     * 14.
     */
    private inner class ScrollListenr : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if(layoutManager is StaggeredGridLayoutManager){
                // Allocated once with spanCount entries, which is the array length
                // findLastVisibleItemPositions requires; that call then fills the same array on
                // each scroll.
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                Arrays.sort(lastVisibleItemPositions)
                lastVisibleItemPositions.last()
            }
        }

    }

    /**
     * Reports the outcome of one like or unlike request for the row at position and product id.
     */
    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            // The session records the new like state only after the server accepts it.
            BaseApplication.mSession.setLiked(id, like)
        }

        /**
         * Shows the server's message, then rebinds the row so it is drawn again after the failed
         * change.
         */
        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showError(e.result)
            refreshItem(position)
        }

        /**
         * A network error shows the generic message and rebinds the row in the same way.
         */
        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showError(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        /**
         * The confirmation snackbar is shown from onComplete rather than onHandleSuccess.
         */
        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }


    /**
     * With isLoadMore false a reply replaces the adapter's list; with true the reply is appended
     * after the existing rows.
     */
    inner class WishListSubscriber(var isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {

        override fun onHandleSuccess(result: List<ProductEntity>?) {

            // The adapter setup matches the one in getData, but the cart callbacks here show no
            // message on an HTTP error or a network failure.
            if(mAdapter==null){
                mAdapter = ProductCollectionAdapter()
                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter as RecyclerView.Adapter<*>)
                mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {

                    override fun onBuy(productEntity: ProductEntity) {
                        showIndicator()
                        ApiConnection.getNoRxjavaInstance(this@SmilarActivity).createApi(AppApi::class.java)
                                .productDetail2(productEntity.id, null)
                                .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                        hideIndicator()
                                        if (response!!.isSuccessful && response.body() != null) {
                                            if (response.body()!!.success) {
                                                val result = response.body()!!.result

                                                val sheet = EditVariantOutFitsBottomSheet.editProduct(result)
                                                supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                                                sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {

                                                    override fun onEdit(v: VariantEntity?, quantity: Int) {
                                                        var mOuitFints = ShopthisOutfitModule()

                                                        productEntity.variantSlelect = v
                                                        var mList: ArrayList<ShopthisOutfitModule> = ArrayList()


                                                        mOuitFints.variantId = v!!.id
                                                        mOuitFints.quantity = quantity
                                                        mList.add(mOuitFints)
                                                        var RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(mList));
                                                        ApiConnection.getNoRxjavaInstance(this@SmilarActivity).createApi(AppApi::class.java)
                                                                .addProductsAll(RequestBody).enqueue(object : Callback<BaseResponse<Any>> {
                                                                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                                        if (response!!.isSuccessful && response.body() != null) {
                                                                            if (response.body()!!.success) {
                                                                                startActivity(Intent(this@SmilarActivity, ShoppingCartActivity::class.java))
                                                                            }
                                                                        }
                                                                    }

                                                                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

                                                                    }
                                                                })
                                                    }

                                                }
                                            }
                                        }
                                    }

                                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                        hideIndicator()
                                    }
                                })
                    }

                    override fun onLogin() {
                        if (packageName == "com.geeko.ivrose") {
                            startActivity(Intent(this@SmilarActivity, LoginActivity::class.java))
                        } else {
                            startActivity(Intent(this@SmilarActivity, LoginBtfeelActivity::class.java))
                        }
                    }

                    override fun onLike(position: Int, id: String, like: Boolean) {
                        likeProduct(position, id, like)
                    }

                }


            }
            // Adds each returned product id to the session's allWannalistIds only if it is absent,
            // so repeated pages add no duplicates. A null result skips this step.
            result?.forEach { element
                ->
                if (!BaseApplication.mSession.allWannalistIds.contains(element.id)) {
                    BaseApplication.mSession.allWannalistIds.add(element.id)
                }
            }
            // Casting a null result throws here. The list from getLstInfoList is what gets
            // appended and counted in skip, while a refresh puts result itself into the adapter.
            var tempList = ProductListViewItem.getLstInfoList(this@SmilarActivity, result as java.util.ArrayList<ProductEntity>) as java.util.ArrayList<ProductEntity>
            AmazonEventNameUtils.ProductListRefresh()
            // A refresh swaps in the whole list and redraws everything. A load-more inserts only
            // the new range, so existing rows keep their positions.
            if (!isLoadMore) {
                mAdapter?.products = result
                mAdapter?.notifyDataSetChanged()
            } else {
                // The count is read before addAll so it marks where the new rows start. With 20
                // rows the new ones start at position 20. The as Int cast throws if the adapter or
                // its list is null.
                val previousItemCount = mAdapter?.products?.size as Int
                if (!tempList.isNullOrEmpty()) {
                    mAdapter?.products?.addAll(tempList)
                    mAdapter?.notifyItemRangeInserted(previousItemCount, tempList.size)
                }
            }
            // skip grows by the number of appended items; a page of 10 moves it from 26 to 36.
            if (!tempList.isNullOrEmpty()) {
                skip += tempList.size
            }
            // A page with fewer than 26 items sets footer status 1; for example, 10 items set it
            // and 26 items do not.
            if (tempList != null && tempList.size < 26) {
                mAdapter?.setFooterStatus(1)
            }
            if (tempList == null) {
                isLoading = true
                mAdapter?.setFooterStatus(1)
            }
            // isLoading ends false whichever branch ran above.
            isLoading = false

            // The spinner stops after every successful page.
            srl.isRefreshing=false
        }

        /**
         * Shows the server's message and stops the spinner; the list is not changed.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            srl.isRefreshing=false
        }

        /**
         * Any other error only stops the spinner here; this class adds no message.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            srl.isRefreshing=false

        }
    }
}
