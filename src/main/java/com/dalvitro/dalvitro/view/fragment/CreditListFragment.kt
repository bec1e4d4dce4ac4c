/*
 * Shows one paged list of credit records, chosen by the "position" argument, with pull-to-refresh
 * and automatic loading of further pages. A refresh and a scroll near the end both go through
 * loadData, which resets or keeps the skip offset and hands a repository request to execute with a
 * CreditSubscriber. That subscriber then replaces or appends the adapter's data and moves skip
 * forward. The isLoadingMore flag and the swipe layout's refreshing state keep scrolling from
 * starting a load-more while a load is running. Each vertical scroll distance is also passed on to
 * onScrollListener for the hosting screen.
 */
package com.dalvitro.dalvitro.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.CreditAndCouponComponent
import com.dalvitro.dalvitro.view.activity.BaseActivity
import com.dalvitro.dalvitro.view.adapter.CreditListAdapter
import com.dalvitro.data.repository.CreditDataHistoryRepository
import com.garrivan.domain.entity.CreditEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_credit_list.*
import javax.inject.Inject

class CreditListFragment : RxFragment<ArrayList<CreditEntity>>() {

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Offset of the next page, which equals the number of records loaded since the last refresh.
     */
    private var skip: Int = 0
    private var mAdapter: CreditListAdapter? = null
    /**
     * Set when a scroll starts a load-more, and cleared in that load's onComplete or onError.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Notified of every vertical scroll of the list
     */
    var onScrollListener: OnScrollListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_credit_list, container, false)
    }

    @Inject
    lateinit var repository: CreditDataHistoryRepository

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection has to come before loadData, which reads repository; onViewCreated has already
        // run, so the adapter and swipe layout exist by the time results arrive.
        getComponent(CreditAndCouponComponent::class.java).inject(this)
        super.onActivityCreated(savedInstanceState)
        loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srl.setColorSchemeResources(R.color.colorAccent)
        srl.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(false)
            }
        })
        mAdapter = CreditListAdapter()
        rcv_credit.adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
        rcv_credit.layoutManager = layoutManager
        rcv_credit.addOnScrollListener(ScrollListener())
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
            // Fires when scrolling toward the end and the last visible index equals the data
            // count, one row past the last record; with 30 records that is index 30.
            if (dy > 0 && lastVisibleItemPosition == mAdapter?.data?.size) {
                if (srl.isRefreshing || isLoadingMore) return
                isLoadingMore = true
                // The footer goes to status 0 while the request runs; CreditSubscriber may later
                // set it to 1.
                mAdapter?.setFooterStatus(0)
                loadData(true)
            }
            onScrollListener?.onScroll(dy)
        }

    }

    private fun loadData(isLoadMore: Boolean) {
        // A refresh starts again from offset 0, while a load-more keeps the offset left by earlier
        // pages.
        if (!isLoadMore) skip = 0
        val i = arguments?.getInt("position")
        var observable: Observable<*>? = null
        // Position 0 requests received credits and 1 requests used credits, each 30 records
        // starting at skip.
        when (i) {
            0 -> observable = repository.getReceivedCredit(skip, 30)
            1 -> observable = repository.getUsedCredit(skip, 30)
        }
        execute(CreditSubscriber(isLoadMore), observable as Observable<BaseResponse<ArrayList<CreditEntity>>>?)
    }

    inner class CreditSubscriber(var loadMore: Boolean) : BaseObserver<ArrayList<CreditEntity>>() {
        override fun onStart() {
            super.onStart()
            // Only a refresh shows the swipe spinner; a load-more uses the footer instead.
            if (!loadMore) srl.isRefreshing = true
        }

        override fun onHandleSuccess(result: ArrayList<CreditEntity>?) {
            // An empty page during a load-more only changes the footer, but during a refresh it
            // clears the list.
            if (result.isNullOrEmpty()) {
                if (loadMore) mAdapter?.setFooterStatus(1)
                else {
                    mAdapter?.data = ArrayList()
                    mAdapter?.notifyDataSetChanged()
                }
                return
            }
            if (!loadMore) {
                mAdapter?.data = result
                mAdapter?.notifyDataSetChanged()
                // A first page shorter than 30 means there is nothing further to fetch.
                if (result.size < 30) {
                    mAdapter?.setFooterStatus(1)
                }
            } else {
                // Appends in place to the adapter's list and notifies only the new range: with 30
                // rows shown and 12 returned, rows 30 to 41 are inserted.
                val list = mAdapter?.data as ArrayList<CreditEntity>
                val currentDataCount = list.size
                list.addAll(result)
                mAdapter?.notifyItemRangeInserted(currentDataCount, result.size)
            }
            // In that example skip goes from 30 to 42, the offset of the next request.
            skip += result.size
        }

        override fun onComplete() {
            super.onComplete()
            if (loadMore) isLoadingMore = false
            // Clears the spinner for both kinds of load.
            srl.isRefreshing = false
        }

        override fun onError(e: Throwable) {
            // Every error ends the load-more, whichever hook below it then reaches.
            if (loadMore) isLoadingMore = false
            super.onError(e)
        }

        override fun onNetWorkError(e: Throwable?) {
            // After the base handling, a network failure is reported in the activity's snack bar.
            super.onNetWorkError(e)
            (activity as BaseActivity).showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * After the base handling, the exception's result text is shown in the activity's snack
         * bar.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            (activity as BaseActivity).showSnackBar(e?.result)
        }
    }

    /**
     * Implemented by the host screen; dy is RecyclerView's raw vertical scroll amount, positive
     * toward the end of the list.
     */
    interface OnScrollListener {
        fun onScroll(dy: Int)
    }

    companion object {
        /**
         * Stores the tab index as the "position" argument that loadData reads to pick the request.
         */
        fun forPosition(position: Int): CreditListFragment {
            val fragment = CreditListFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
