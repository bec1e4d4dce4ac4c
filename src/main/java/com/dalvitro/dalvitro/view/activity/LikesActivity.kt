/*
 * Shows the current customer's liked products in a staggered grid and pages them from the server
 * 20 at a time, using a running skip offset. initEvent wires the list, the pull-to-refresh control
 * and the scroll listener, then starts the first load. initData issues the asynchronous request
 * and, in its callback, either replaces the adapter's products (first page or refresh) or appends
 * to them (load more). The scroll listener asks for the next page when the grid reaches the
 * position just past the last product. The isLoading flag keeps that listener from starting a
 * second load while one is pending.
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

class LikesActivity : BaseActivity() {

    var mAdapter: ProductVoteAdapter? = null
    /**
     * Holds the page from the latest response, not the whole list; the adapter's products hold the
     * accumulated items.
     */
    var voteShowingList: ArrayList<VoteShowing>? = ArrayList()

    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Reused buffer for findLastVisibleItemPositions, sized to the span count the first time the
     * grid scrolls.
     */
    private var last: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        initEvent()
    }


    /**
     * Offset sent as the request's skip. It is reset to 0 on refresh and grows by each page's
     * size.
     */
    private var skip = 0

    fun initEvent() {
        ib_back.setOnClickListener { finish() }
        tv_title.text = getString(R.string.likes)
        mAdapter = ProductVoteAdapter()
        // The returned manager is kept so the scroll listener can read the last visible position
        // in every span.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter)
        rcv_product.adapter = mAdapter
        srl.setColorSchemeResources(R.color.black)
        srl.isRefreshing = true
        initData(false)
        rcv_product.addOnScrollListener(ScrollListenr())
        srl.setOnRefreshListener {
            // The skip value must be cleared before the call, because initData reads it when it
            // builds the request.
            skip = 0
            initData(false)
        }
    }

    /**
     * With isLoadMore false, a non-empty page replaces the adapter list. With it true, the page is
     * appended. Requests ask for 20 items from skip onward, and the callback runs on the main
     * thread, where it updates views.
     */
    fun initData(isLoadMore: Boolean) {
        val getLikeObservable = ApiConnection.getNoRxjavaInstance(this)
            .createApi(AppApi::class.java)
            .getLikeByCustomerId(BaseApplication.mSession.customer.id, skip, 20)
        getLikeObservable.enqueue(object : Callback<BaseResponse<List<VoteShowing>>> {
            override fun onResponse(call: Call<BaseResponse<List<VoteShowing>>>, response: Response<BaseResponse<List<VoteShowing>>>) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.success) {
                        val array: List<Any> = response.body()!!.result as List<Any>
                        srl.isRefreshing = false
                        // An empty page clears the grid on refresh or first load. On load more it
                        // keeps the current items; either way it just sets the footer state.
                        if (array.isEmpty()) {
                            if (!isLoadMore) {
                                mAdapter?.products?.clear()
                                mAdapter?.notifyDataSetChanged()
                            }
                            mAdapter?.setFooterStatus(1)
                            return
                        }
                        voteShowingList = response.body()!!.result as ArrayList<VoteShowing>
                        if (!isLoadMore) {
                            mAdapter?.products = voteShowingList as ArrayList<VoteShowing>
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            val products = mAdapter?.products
                            // The old size is captured before addAll so notifyItemRangeInserted
                            // starts at the first new item. For example, with 20 items and a page
                            // of 7, it inserts 7 at position 20.
                            val integer: Int? = products?.size
                            products?.addAll(voteShowingList!!)
                            mAdapter?.products = products!!
                            mAdapter?.notifyItemRangeInserted(integer!!, voteShowingList!!.size)
                        }
                        // A page shorter than 20 means the server has no more. For example, pages
                        // of 20 then 7 leave skip at 27 and set footer status 1.
                        if (voteShowingList!!.size < 20) {
                            mAdapter?.setFooterStatus(1)
                        }
                        skip = skip + voteShowingList!!.size
                        isLoading = false
                        srl.isRefreshing = false
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<List<VoteShowing>>>, t: Throwable) {
                isLoading = false
                srl.isRefreshing = false
            }

        })
    }


    private var isLoading: Boolean = false


    private inner class ScrollListenr : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Stays 0 if the manager is not staggered, which then matches only an empty product
            // list.
            var into = 0
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val into1: IntArray =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                // Each span reports its own last visible position, so sorting and taking the last
                // gives the furthest position across all spans.
                into1.sort()
                into = into1.last()
            }

            // Equality with products.size means the item after the last product is visible, and dy
            // > 0 limits this to downward scrolls.
            if (dy > 0 && into == mAdapter?.products?.size!!) {
                if (isLoading)
                    return
                else {
                    //加载更多
                    isLoading = true
                    initData(true)
                    mAdapter?.setFooterStatus(0)
                }
            }
        }
    }
}
