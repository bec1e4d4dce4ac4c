/*
 * Shows the user's packages as a paged list that loads from the packages API in steps of limit.
 * onCreate sets up the adapter and loads the first page. Pull-to-refresh reloads from the start,
 * and the scroll listener asks for the next page once the footer row comes into view. skip, limit
 * and isLoading are shared between the network callback and the scroll listener: skip moves ahead
 * by limit after each successful response, and isLoading stops a second page request from starting
 * while one is pending.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.TrackOrderListAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.TrackOrderEntity
import com.garrivan.domain.module.BaseResponse

import kotlinx.android.synthetic.main.activity_trackorder.*

import retrofit2.Call
import retrofit2.Response

/**
 * 我的訂單
 */

class TrackOrderActivity : RxActivity<Any?>() {
    private var mAdapter: TrackOrderListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Offset of the next page to request. It is reset to 0 for a first-page load and advanced by
     * limit after each successful response, so with limit 20 it goes 0, 20, 40.
     */
    private var skip = 0
    private var limit = 20
    /**
     * Set by the scroll listener before a load-more call and cleared when the callback finishes,
     * so scrolling does not start overlapping requests.
     */
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trackorder)
        swipe_refresh.setColorSchemeResources(R.color.colorAccent)
        mAdapter = TrackOrderListAdapter()
        layoutManager = RecyclerViewHelper.lineDisplay(rcv_shop, mAdapter)
        mAdapter!!.setFooterStatus(2)

        loadData(false)

        swipe_refresh.setOnRefreshListener {
            loadData(false)
            // Reset so that paging can resume after a refresh; this runs at once, before the
            // refresh response arrives.
            mAdapter?.noMoreData = false
        }

        rcv_shop.addOnScrollListener(ScrollListener())

        initEvent()
    }

    fun initEvent() {
        tv_title.text = resources.getString(R.string.track_order)
        ib_back.setOnClickListener {
            finish()
        }
    }

    /**
     * With isLoadMore false, the adapter's data is replaced by the page at skip 0; with true, the
     * page at the current skip is appended.
     */
    fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            skip = 0
        }
        tv_more.visibility = View.GONE
        ApiConnection.getInstance(BaseApplication.getContext()).createApi<AppApi>(AppApi::class.java).getPackages(skip, limit).enqueue(object : retrofit2.Callback<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>> {
            override fun onResponse(call: Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>, response: Response<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>) {
                if (response.body() != null && response.body()!!.result != null) {
                    var result: ArrayList<TrackOrderEntity.ResultBean>? = response.body()!!.result
                    Log.e("skip:",result!!.size.toString())
                    if (isLoadMore) {
                        // An empty next page ends paging: the footer row at position data.size
                        // gets status 1 and is redrawn, and skip is left unchanged.
                        if (result.isEmpty()) {
                            mAdapter!!.setFooterStatus(1)
                            mAdapter!!.notifyItemChanged(mAdapter!!.data.size)
                            isLoading = false
                            return
                        }
                        // The new items are appended to the adapter's own list. extraSize is the
                        // old count, so the insert range starts there: 20 items plus 20 new ones
                        // gives notifyItemRangeInserted(20, 20).
                        val list = mAdapter!!.data as ArrayList<TrackOrderEntity.ResultBean>
                        var extraSize = list.size

                        list.addAll(result)
                        mAdapter!!.data = list
                        mAdapter!!.notifyItemRangeInserted(extraSize, result.size)
                    } else {
                        // An empty first page still clears the list and shows tv_more in place of
                        // rows.
                        if (result!!.size == 0) {
                            result = java.util.ArrayList()
                            tv_more.visibility = View.VISIBLE
                        }
                        mAdapter!!.data = result
                        mAdapter!!.notifyDataSetChanged()
                        swipe_refresh.isRefreshing = false
                    }
                    skip += limit
                    isLoading = false
                    Log.e("skip:",skip.toString())
                }
            }
            override fun onFailure(call: Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>, t: Throwable) {
                Log.e("TAG",t.toString())
                isLoading = false
                swipe_refresh.isRefreshing = false
                UIUitls.showToast(getString(R.string.net_unavailable))
            }
        })
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
            if (dy > 0) {
                if (!isLoading) {
                    // Position data.size is the row after the last data item, the same footer row
                    // that is redrawn above. Loading therefore starts only when that row is
                    // visible while scrolling down, with no refresh running and noMoreData not
                    // set.
                    if (lastVisibleItem == mAdapter!!.data.size && !swipe_refresh.isRefreshing && !mAdapter!!.noMoreData) {
                        isLoading = true
                        mAdapter!!.setFooterStatus(0)
                        loadData(true)
                    }
                }
            }
        }
    }
}
