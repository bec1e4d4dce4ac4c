/*
 * Shows the session customer's wishlist in a staggered grid, fetched 26 items per page from
 * productRepository, with pull-to-refresh and loading more on scroll. refresh sets skip back to 0
 * and replaces the adapter's list. loadMore is started by ScrollListenr when the last visible
 * position reaches the product count; it appends results and moves skip forward. isLoading is
 * shared between the scroll listener and WishListSubscriber so that a second page request is held
 * back while one is running. An edit toggle shows a bar whose remove action clears the list on the
 * server and reloads, and the adapter's buttons drive liking, login and a buy flow that picks a
 * variant and adds it to the cart.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import kotlinx.android.synthetic.main.activity_product_list.*
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Results of the paged wishlist request reach WishListSubscriber through the execute call
 * inherited from RxActivity.
 */
class WishListActivity : RxActivity<List<ProductEntity>>() {

    @Inject
    lateinit var productRepository: ProductDataRepository


    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase


    /**
     * Assigned only when WishListSubscriber first builds the adapter, so before the first
     * successful load the scroll listener finds no staggered manager and treats the last visible
     * item as 0.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    var mAdapter: ProductCollectionAdapter? = null

    private var isLoading: Boolean = false

    /**
     * Scratch array sized to the span count on the first scroll and reused for each span's last
     * visible position.
     */
    private var last: IntArray? = null
    /**
     * Offset of the next page, equal to the number of items received since the last refresh.
     */
    var skip = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view reference such as tv_right is used.
        setContentView(R.layout.activity_product_list)
        tv_right.setText(getString(R.string.edit))
        // Injection has to happen before refresh below, because refresh reads the injected
        // productRepository.
        initializeInjector()
        initEvent()
        refresh()
        tv_title.setText(getString(R.string.wishlist))
        ib_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        srl.setColorSchemeResources(R.color.colorAccent)
        // Shows the spinner for the first load, which refresh above has already started;
        // WishListSubscriber turns it off.
        srl.setRefreshing(true)
    }

    private fun initEvent() {
        srl.setOnRefreshListener(object : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
        rcv_product.addOnScrollListener(ScrollListenr())
    }

    private fun initializeInjector() {
        DaggerProductListComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
        // The remove action clears the whole wishlist on the server, not a chosen item, and closes
        // the edit bar before the request goes out.
        tv_romove.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showIndicator()
                linear_move.visibility=View.GONE
                tv_right.setText(getString(R.string.edit))
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                        .clearProducts().enqueue(object :Callback<BaseResponse<*>>{
                            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                                hideIndicator()
                                showSnackBar(getString(R.string.net_unavailable))
                            }

                            // Retrofit calls onResponse for any HTTP status, so the list is
                            // reloaded even when the server reports a failure.
                            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                                hideIndicator()
                                refresh()
                            }

                        })
            }

        })
        // The right-hand text toggles the edit bar and switches its own label between edit and
        // done to match.
        tv_right.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(linear_move.visibility==View.VISIBLE){
                    linear_move.visibility=View.GONE
                    tv_right.setText(getString(R.string.edit))
                }else{
                    linear_move.visibility=View.VISIBLE
                    tv_right.setText(getString(R.string.done))
                }
            }

        })
    }

    private fun loadMore() {
        // Requests the next 26 items from the current skip; WishListSubscriber(true) appends them
        // instead of replacing the list.
        val observable = productRepository.allWishList(BaseApplication.mSession.customer.id, skip, 26)
        execute(WishListSubscriber(true), observable)
    }

    internal fun refresh() {
        skip = 0
        // The page size of 26 must match the 26 in WishListSubscriber's end-of-list check.
        val observable = productRepository.allWishList(BaseApplication.mSession.customer.id, skip, 26)
        execute(WishListSubscriber(false), observable)
    }

    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        // Uses the variant that accepts a null emission; LikeSubscriber keeps the position so it
        // can redraw that row if the request fails.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like))
    }

    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    private fun refreshItem(position: Int) {
        // Rebinds only that row from its data, so a failed like does not leave the row showing a
        // state the server never accepted.
        mAdapter?.notifyItemChanged(position)
    }

    private fun showError(result: String?) {
        showSnackBar(result)
    }

    /**
     * isLoadMore chooses between replacing the adapter's list on a refresh and appending to it on
     * a page load.
     */
    inner class WishListSubscriber(var isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {

        override fun onHandleSuccess(result: List<ProductEntity>?) {
            // The adapter, layout manager and button listener are created on the first successful
            // result only; later pages reuse them.
            if (mAdapter == null) {
                mAdapter = ProductCollectionAdapter()
                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter)
                mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
                    override fun onLike(position: Int, id: String, like: Boolean) {
                        likeProduct(position, id, like)
                    }

                    override fun onLogin() {
                        // The login screen that opens depends on the app's package name.
                        if(packageName == "com.geeko.ivrose")
                            startActivity(Intent(this@WishListActivity, LoginActivity::class.java))
                        else
                            startActivity(Intent(this@WishListActivity, LoginBtfeelActivity::class.java))
                    }

                    override fun onBuy(productEntity: ProductEntity) {
                        showIndicator()
                        // Buying first fetches full product detail, then shows a bottom sheet
                        // where a variant and quantity are chosen.
                        ApiConnection.getNoRxjavaInstance(this@WishListActivity).createApi(AppApi::class.java)
                                .productDetail2(productEntity.id, null).enqueue(object :Callback<BaseResponse<ProductDetailEntity>>{
                                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                        hideIndicator()
                                    }

                                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                        hideIndicator()
                                        // Needs an HTTP success, a body and the body's success
                                        // flag; in any other case the indicator is hidden and
                                        // nothing else is shown.
                                        if(response!!.isSuccessful&&response.body()!=null&&response.body()!!.success){
                                            val sheet =EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result)
                                            // commitAllowingStateLoss keeps the transaction from
                                            // throwing if the activity's state has already been
                                            // saved.
                                            supportFragmentManager.beginTransaction().add(sheet,"edit").commitAllowingStateLoss()
                                            sheet.onEditVariantListener = object :EditVariantOutFitsBottomSheet.OnEditVariantListener{
                                                override fun onEdit(variant: VariantEntity?, number: Int) {
                                                    // Builds a one-element list holding the chosen
                                                    // variant id and quantity, which is sent as a JSON
                                                    // body to the add-to-cart call.
                                                    val shopthisOutfitModule = ShopthisOutfitModule()
                                                    productEntity.variantSlelect=variant
                                                    val list=ArrayList<ShopthisOutfitModule>()
                                                    // variant!! throws if the sheet reports a null
                                                    // variant.
                                                    shopthisOutfitModule.variantId = variant!!.id

                                                    shopthisOutfitModule.quantity = number
                                                    list.add(shopthisOutfitModule)

                                                    val body = RequestBody.create(
                                                            MediaType.parse("application/json; charset=utf-8"),
                                                            JsonSerializerUtil().serialize(list))

                                                    ApiConnection.getNoRxjavaInstance(this@WishListActivity).createApi(AppApi::class.java)
                                                            .addProductsAll(body).enqueue(object :Callback<BaseResponse<Any>>{
                                                                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                                    if(response!!.isSuccessful&&response.body()!=null&&response.body()!!.success){
                                                                        // The cart screen opens only when the add succeeds.
                                                                        // An unsuccessful response is dropped with no message.
                                                                        startActivity(Intent(this@WishListActivity,ShoppingCartActivity::class.java))
                                                                    }
                                                                }

                                                                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                                    showSnackBar(getString(R.string.net_unavailable))
                                                                }
                                                            })
                                                }

                                            }

                                        }
                                    }
                                })
                    }
                }
            }

            // Adds each returned id to the session's allWannalistIds, skipping ids already there,
            // so the set grows across pages and refreshes.
            if (result != null) {
                for (p in result) {
                    if (!BaseApplication.mSession.allWannalistIds.contains(p.id)) {
                        BaseApplication.mSession.allWannalistIds.add(p.id)
                    }
                }
            }
            val list = result as ArrayList<ProductEntity>
            // On a refresh the adapter takes the raw list, while a page load appends productList;
            // skip and the end-of-list check both count productList.
            var  productList= ProductListViewItem.getLstInfoList(this@WishListActivity, list) as ArrayList<ProductEntity>
            AmazonEventNameUtils.ProductListRefresh()
            if (!isLoadMore) {
                mAdapter?.products = list
                mAdapter?.notifyDataSetChanged()
            } else {
                // The old size is where the new rows begin, e.g. 26 existing items and 20 new ones
                // are reported as inserted at positions 26 to 45.
                val add = mAdapter?.products?.size as Int
                if (productList != null && !productList!!.isEmpty()) {
                    mAdapter?.products?.addAll(productList!!)
                    mAdapter?.notifyItemRangeInserted(add, productList!!.size)
                }
            }
            // skip grows by the page size, e.g. a first page of 26 sets skip to 26, so the next
            // request starts there.
            if (productList != null && !productList!!.isEmpty()) {
                skip += productList!!.size
            }
            // A short page marks the end of the list, e.g. 20 items is fewer than 26, so the
            // footer is set to status 1.
            if (productList != null && productList!!.size < 26) {
                mAdapter?.setFooterStatus(1)
            }
            if (productList == null) {
                isLoading = true
                mAdapter?.setFooterStatus(1)
            }
            // Cleared after every successful result so the next downward scroll can request
            // another page.
            isLoading = false
            srl.setRefreshing(false)
        }

        /**
         * A server error shows the server's message and stops the spinner.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            srl.setRefreshing(false)
        }

        /**
         * Clears isLoading so that scrolling can try the page request again after a failure.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            isLoading = false
            srl.setRefreshing(false)
        }
    }

    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        /**
         * Records the new like state in the session only once the server accepts it.
         */
        override fun onHandleSuccess(result: Any?) {
            BaseApplication.mSession.setLiked(id, like)
        }

        /**
         * Shows the server's message and redraws the row so it goes back to its stored state.
         */
        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showError(e.result)
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showError(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        /**
         * The add or remove message is chosen from the requested like value.
         */
        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }
    private inner class ScrollListenr : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Stays 0 unless a staggered layout manager is present.
            var lastVisibleItem = 0
            val layoutManager = layoutManager//获得recyclerView的layoutManager
            if (layoutManager is androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                if (this@WishListActivity.last == null)
                    this@WishListActivity.last = IntArray(layoutManager.spanCount)
                //获得最后一个可见view的位置
                layoutManager
                        .findLastVisibleItemPositions(last)
                //获得最大的位置
                java.util.Arrays.sort(last)
                lastVisibleItem = last!![last!!.size - 1]
            }


            // Only downward scrolls (positive dy) can trigger a page load.
            if (dy <= 0) {

            } else {
                // Fires when the visible position equals the product count, one past the last
                // product index, e.g. 26 products triggers at position 26.
                if (lastVisibleItem == mAdapter?.products?.size!!) {

                    // Holds back further page requests while one is already in flight. The flag is
                    // cleared when WishListSubscriber succeeds or fails.
                    if (isLoading) {
                        return
                    }
                    isLoading = true
                    // Footer status 0 is set while the next page loads, the opposite of status 1,
                    // which marks the end of the list.
                    mAdapter?.setFooterStatus(0)
                    loadMore()
                }
            }
        }
    }
}
