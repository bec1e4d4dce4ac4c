/*
 * Loads pick collections page by page, 30 at a time, into a staggered grid. initData requests from
 * offset skip. PicksSubscriber either replaces the adapter data on a first load or appends to it
 * on load more, then advances skip by the number of items received. ScrollListener asks for the
 * next page when a downward scroll reaches the row after the data, and isLoading keeps it to one
 * pending request. The footer status is 0 while loading, 1 after an empty page and 2 after an
 * error.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.PicksAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.PickColletionEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import kotlinx.android.synthetic.main.activity_pick_list.*

import java.util.ArrayList
import java.util.Arrays

class PickListActivity : RxActivity<List<PickColletionEntity>>() {


    /**
     * Created when the activity object is constructed, using the application context.
     */
    var api: AppApi = ApiConnection.getInstance(BaseApplication.getContext())
            .createApi(AppApi::class.java)

    private var layoutManager: StaggeredGridLayoutManager? = null
    private var mAdapter: PicksAdapter? = null
    private var isLoading = false // avoid many times loadmore.
    /**
     * Reused array of last visible positions, one per span. It is sized to spanCount on the first
     * scroll.
     */
    private var last: IntArray? = null
    /**
     * Offset of the next page, equal to the number of items received since the last reset.
     */
    private var skip = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_list)
        mAdapter = PicksAdapter()
        // The helper attaches the adapter and returns the layout manager that the scroll listener
        // reads.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_picks, mAdapter)
        initData(false)
        initEvent()


    }

    private fun initEvent() {
        // Uses the "title" extra when present, otherwise "Collections".
        intent.getStringExtra("title")?.let { tv_title.text = intent.getStringExtra("title")
        } ?: kotlin.run { tv_title.text = "Collections" }

        ib_back.setOnClickListener { finish() }
        showIndicator()

        rcv_picks.addOnScrollListener(ScrollListener())
    }

    private fun initData(isLoadMore: Boolean) {
        // A first load restarts at offset 0, while load more keeps the current offset. For
        // example, after two pages of 30, skip is 60 and the request is picksList(60, 30).
        if(!isLoadMore) skip=0
        val observable = api.picksList(skip, 30)
        execute(PicksSubscriber(isLoadMore), observable)
    }


    private fun loadMore() {
        initData(true)
    }

    inner class PicksSubscriber(var loadMore: Boolean) : BaseObserver<List<PickColletionEntity>>() {
        override fun onHandleSuccess(result: List<PickColletionEntity>?) {
            hideIndicator()
            // The result is cast to ArrayList, so a null result or another list type throws here.
            val list = result as ArrayList<PickColletionEntity>
            AmazonEventNameUtils.ProductListRefresh()
            isLoading = false

            // An empty page sets footer status 1, leaves the data as it is and adds 0 to skip.
            if (list.isEmpty()) {
                mAdapter?.setFooterStatus(1)
            } else if (!loadMore) {
                mAdapter?.data = list
                mAdapter?.notifyDataSetChanged()
            } else {
                // Appends to the existing list and notifies only the new range. For example, 30
                // old items plus 30 new ones inserts 30 rows starting at position 30.
                val data = mAdapter?.data as ArrayList<PickColletionEntity>
                val size = data.size
                data.addAll(list)
                mAdapter?.data = data
                mAdapter?.notifyItemRangeInserted(size, list.size)
            }

            skip+=list.size
        }

        /**
         * Errors hide the loading views and clear isLoading, so a later downward scroll retries the same skip.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            mAdapter?.setFooterStatus(2)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            mAdapter?.setFooterStatus(2)
            showSnackBar(e?.result)
            isLoading = false
        }

    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var lastItem = 0

            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                // Positions are sorted so last() is the highest across spans. For example, [41,
                // 39] becomes [39, 41], giving 41.
                if (layoutManager != null) lastItem = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last).apply { Arrays.sort(this) }.last()

            }

            if (dy > 0) {
                // Throws NullPointerException if the adapter or its data is null.
                val totalItemCount = mAdapter?.data?.size ?: throw NullPointerException()
                // Matches only the row just past the data. With 30 items at positions 0 to 29,
                // that is position 30.
                if (lastItem == totalItemCount) {
                    // isLoading is reset when the answer or an error arrives, so only one request is in flight
                    // at a time.
                    if (isLoading) return
                    isLoading = true
                    // Footer status 0 is set before the next page is requested.
                    mAdapter!!.setFooterStatus(0)
                    loadMore()
                }
            }
        }
    }
}
