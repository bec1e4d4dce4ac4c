/*
 * Shows the current customer's posted vote items in a staggered grid, loaded in pages of 20, with
 * pull-to-refresh and loading on scroll. onCreate sets the layout, and initEvent wires up the back
 * button, the adapter, the refresh listener and the scroll listener, then starts the first load.
 * initData requests a page at offset skip. Its callback either replaces or appends the adapter's
 * products, advances skip and clears isLoading. The scroll listener sets isLoading before calling
 * initData(true), so further scrolling does not start another load-more request while one is
 * pending.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductVoteAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.VoteShowing
import com.garrivan.domain.module.BaseResponse
import kotlinx.android.synthetic.main.activity_product_list.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostActivity : BaseActivity() {
    var voteShowingList: ArrayList<VoteShowing>? = null
    var mAdapter: ProductVoteAdapter? = null
    //加载更多标记
    private var isLoading = false
    /**
     * Offset sent with each request. It grows by the size of each non-empty page and is reset to 0
     * on pull-to-refresh, so pages of 20 and then 7 items leave it at 27.
     */
    private var skip = 0
    private var layoutManager :StaggeredGridLayoutManager? =null
    /**
     * Reused buffer with one last-visible position per span, allocated on the first scroll with
     * length spanCount.
     */
    private var last: IntArray? = null

    init {
        voteShowingList= ArrayList<VoteShowing>()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        initEvent()
    }

    fun initEvent() {
        ib_back.setOnClickListener {
            finish()
        }
        tv_title.text = getString(R.string.shows)
        mAdapter = ProductVoteAdapter()
        // The returned layout manager is kept so the scroll listener can ask it for the last
        // visible positions.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter)
        rcv_product.adapter = mAdapter
        srl.setColorSchemeResources(R.color.black)
        //显示刷新动画
        srl.isRefreshing = true
        initData(false)
        rcv_product.addOnScrollListener(ScrollListenr())
        //下拉刷新
        srl.setOnRefreshListener {
            // With skip reset, the request fetches the first page, and isLoadMore false makes the
            // result replace the list instead of appending to it.
            skip = 0
            initData(false)
        }
    }

    fun initData(isLoadMore: Boolean) {
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java)
            .getPostedByCustomerIdUrl(BaseApplication.mSession.customer.id, skip, 20)
            .enqueue(object : Callback<BaseResponse<List<VoteShowing>>> {
                override fun onResponse(call: Call<BaseResponse<List<VoteShowing>>>, response: Response<BaseResponse<List<VoteShowing>>>) {
                    // Requires HTTP success, a body and the body's own success flag. Any other
                    // response hides the spinner, sets footer status 1 and clears isLoading.
                    if (response.isSuccessful && response.body() != null && response.body()!!.success) {
                        var showProducts =
                            response.body()!!.result
                        srl.isRefreshing = false
                        // An empty page sets footer status 1 and returns, leaving the list and
                        // skip unchanged.
                        if (showProducts.isEmpty()) {
                            mAdapter?.setFooterStatus(1)
                            return
                        }
                        voteShowingList = response.body()!!.result as ArrayList<VoteShowing>
                        if (!isLoadMore) {
                            mAdapter?.products = voteShowingList!!
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            // start is the old size, so appending 7 items to 20 calls
                            // notifyItemRangeInserted(20, 7), which covers positions 20 to 26.
                            val products = mAdapter?.products
                            val start: Int? = products?.size
                            products?.addAll(voteShowingList!!)
                            mAdapter?.products = products!!

                            mAdapter?.notifyItemRangeInserted(start!!, voteShowingList!!.size)
                        }
                        // A page shorter than the requested 20 means there are no further pages,
                        // so the footer is switched to status 1.
                        if (voteShowingList!!.size < 20) {
                            //数据加载完成
                            mAdapter?.setFooterStatus(1)
                        }
                        skip += voteShowingList!!.size
                        isLoading=false

                    } else {
                        srl.isRefreshing = false
                        mAdapter?.setFooterStatus(1)
                        isLoading=false
                    }
                }

                // On a network failure, only the loading flag and the spinner are reset. The
                // footer keeps its last status.
                override fun onFailure(call: Call<BaseResponse<List<VoteShowing>>>, t: Throwable) {
                    isLoading=false
                    srl.isRefreshing = false
                }
            })
    }
    private inner class ScrollListenr : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            var lastVisiblePos: Int = 0
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                // Sorting puts the largest position last, so lastVisiblePos is the furthest item
                // shown in any column.
                lastVisibleItemPositions.sort()
                lastVisiblePos = lastVisibleItemPositions.last()
            }

            //上拉加载
            if (dy > 0) {//上拉
                // Fires only while scrolling down and when the last visible position equals the
                // product count, which is one past the last product index, so with 20 products
                // position 20 must be visible.
                if (lastVisiblePos == mAdapter?.products!!.size) {
                    if (isLoading) return
                    isLoading = true
                    mAdapter?.setFooterStatus(0)

                    //加载更多
                    initData(true)
             }
          }
       }
    }
}
