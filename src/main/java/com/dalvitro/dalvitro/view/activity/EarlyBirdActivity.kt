/*
 * Shows a staggered grid of pre-order products loaded in pages of 26 from
 * ProductRepository.preOrder, with pull-to-refresh and loading of the next page on scroll.
 * onCreate injects dependencies, builds the adapter and layout, wires the listeners and starts the
 * first load. initData picks the offset and hands the observable to execute with a
 * ProductSubscriber. The subscriber replaces or appends the adapter's products, advances skip and
 * clears the loading flags. The fields skip and isLoading, the adapter's noMoreData flag and the
 * refresh state together decide when another page is requested.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductListComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.EarlyBirdAdapter
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.repository.ProductRepository
import kotlinx.android.synthetic.main.activity_product_list.*
import javax.inject.Inject

class EarlyBirdActivity : RxActivity<List<ProductEntity>>() {

    private var mAdapter: EarlyBirdAdapter? = null
    @Inject
    lateinit var productRepository: ProductRepository
    /**
     * Offset of the next page: reset to 0 for a refresh, raised by the size of each non-empty
     * page.
     */
    private var skip: Int = 0
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase
    /**
     * Set when a load-more starts and cleared on success, network error or server error, so
     * scrolling cannot start a second request meanwhile.
     */
    private var isLoading = false
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Buffer sized to the span count, created on the first scroll and reused after that.
     */
    private var last: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        // Must run before initData, because productRepository is a lateinit field set by this
        // injection.
        initialInjector()
        mAdapter = EarlyBirdAdapter()
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter)
        initEvent()
        srl.setColorSchemeResources(R.color.mpsdk_black)
        // Besides showing the spinner, this blocks load-more until onComplete clears it.
        srl.isRefreshing = true
        initData(false)
    }

    private fun initEvent() {
        ib_back.setOnClickListener { finish() }
        if (intent.getStringExtra("title") != null) {
            tv_title.text = intent.getStringExtra("title")
        } else {
            tv_title.text = getString(R.string.early_bird)
        }
        tv_right.text = getString(R.string.rules)
        rcv_product.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreData(dy)
            }
        })
        srl.setOnRefreshListener {
            initData(false)
            // A refresh lets paging resume after the end was reached.
            mAdapter?.noMoreData = false
        }
        tv_right.setOnClickListener {
            // The rules page gets message M1212's text when that message exists and is non-null;
            // otherwise it falls back to the per_order_policy string.
            BaseApplication.mSession.allMessages["M1212"]?.let {
                if (it.message != null) {
                    startActivity(WebActivity.navigator(this, "https://www.shop.example/fs/preorder_policy_mobile", it.message))
                } else {
                    startActivity(WebActivity.navigator(this, "https://www.shop.example/fs/preorder_policy_mobile", resources.getString(R.string.per_order_policy)))
                }
            } ?: run {
                startActivity(WebActivity.navigator(this, "https://www.shop.example/fs/preorder_policy_mobile", resources.getString(R.string.per_order_policy)))
            }
        }
    }

    private fun loadMoreData(dy: Int) {
        var lastPos = 0
        if (layoutManager is StaggeredGridLayoutManager) {
            if (last == null) {
                last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
            }
            val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
            // Sorting puts the largest per-span position last; spans reporting [12, 10] give
            // lastPos 12.
            lastVisibleItemPositions.sort()
            lastPos = lastVisibleItemPositions.last()
        }
        // The trigger is a downward scroll that reaches position products.size, one past the last
        // product. With 26 products, position 26 must be visible.
        if (dy > 0 && lastPos == mAdapter?.products?.size!!
            && !mAdapter!!.noMoreData && !isLoading && !srl.isRefreshing) {
            isLoading = true
            // The footer status is 0 while the request runs, and an empty page later sets it to 1.
            mAdapter?.setFooterStatus(0)
            initData(true)
        }
    }

    private fun initialInjector() {
        DaggerProductListComponent
            .builder()
            .applicationComponent(getApplicationComponent())
            .productDataModule(ProductDataModule(BaseApplication.getContext()))
            .build()
            .inject(this)
    }

    private fun initData(isLoadMore: Boolean) {
        if (!isLoadMore) skip = 0
        // Asks for 26 items starting at skip.
        val observable = productRepository.preOrder(skip, 26)
        execute(ProductSubscriber(isLoadMore), observable)
    }

    inner class ProductSubscriber(private val loadMore : Boolean) : BaseObserver<List<ProductEntity>>() {
        override fun onHandleSuccess(result: List<ProductEntity>?) {
            isLoading = false
            // The cast requires a non-null ArrayList result.
            val list = result as ArrayList<ProductEntity>
            // An empty page leaves skip and the list unchanged.
            if (result.isEmpty()) {
                mAdapter?.setFooterStatus(1)
                return
            }
            val products = mAdapter?.products
            val previousSize = products?.size
            if (!loadMore) {
                mAdapter?.products = list
                mAdapter?.notifyDataSetChanged()
            } else {
                products?.addAll(result)
                mAdapter?.products = products!!
                // New rows are inserted after the old ones; 26 existing plus 26 received fill
                // positions 26 to 51.
                mAdapter?.notifyItemRangeInserted(previousSize!!, result.size)
            }
            // After a first page of 26, the next request is preOrder(26, 26).
            skip += result.size
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
        }

        override fun onComplete() {
            super.onComplete()
            // Stops the spinner for both refreshes and load-mores, which also lets load-more fire
            // again.
            srl.isRefreshing = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            isLoading = false
        }
    }
}
