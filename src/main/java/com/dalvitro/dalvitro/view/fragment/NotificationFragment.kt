/*
 * Shows one category of alert messages in a list and loads them page by page as the user scrolls.
 * The "position" argument set by forNotification picks the repository call (0 promotion, 1 order,
 * 2 other). Every call asks for 20 items starting at the skip offset. onActivityCreated injects
 * the repository, attaches the adapter and starts the first load, and the scroll listener added in
 * onViewCreated starts each later load. NotificationSubscriber appends each page to the adapter
 * and advances skip, while isLoading stops scrolling from starting a second request while one is
 * running.
 */
package com.dalvitro.dalvitro.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvitro.dalvitro.databinding.FragmentNotificationBinding
import com.dalvitro.dalvitro.internal.dl.components.NotificationComponent
import com.dalvitro.dalvitro.view.adapter.AlertMessageAdapter
import com.dalvitro.data.repository.NotificationDataRepository
import com.garrivan.domain.entity.BaseAlertEntity
import com.garrivan.domain.interactor.BaseObserver
import kotlinx.android.synthetic.main.fragment_notification.*
import javax.inject.Inject

class NotificationFragment : RxFragment<List<BaseAlertEntity>>() {

    @Inject
    internal lateinit var repository: NotificationDataRepository
    private var mAdapter : AlertMessageAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Offset sent with each request; it grows by the size of every non-empty page received, so it
     * equals the number of items already loaded.
     */
    private var skip = 0
    /**
     * Set true when a subscriber starts and false on onComplete; scroll-triggered loads are
     * skipped while it is true.
     */
    private var isLoading = false

    private var mViewBinding: FragmentNotificationBinding? = null

    companion object {
        /**
         * Stores the tab index under "position" for loadData; only 0, 1 and 2 lead to a request.
         */
        fun forNotification(position: Int): NotificationFragment {
            val fragment = NotificationFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentNotificationBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEvent()
    }

    private fun initEvent() {
        rcv_notification.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener is attached in onViewCreated, before onActivityCreated creates the
                // layout manager, so scroll events arriving before then are ignored.
                layoutManager ?: return
                val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition()
                // Loads more only on a downward scroll when the last visible position equals the
                // data count, one past the last data item; e.g. with 20 items loaded, position 20
                // triggers the next page.
                if (dy > 0 && lastVisiblePosition == mAdapter?.data?.size && isLoading.not()) {
                    if (mAdapter?.noMoreData != true) {
                        mAdapter?.setFooterStatus(0)
                        loadData()
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection must run before loadData below, which uses repository.
        getComponent(NotificationComponent::class.java)
                .inject(this)

        super.onActivityCreated(savedInstanceState)
        // Creates the adapter only once, so a recreated view reattaches the existing adapter with
        // the data it already holds.
        mAdapter.apply {
            if (this == null) {
                mAdapter = AlertMessageAdapter()
            }
        }
        layoutManager = LinearLayoutManager(context)
        rcv_notification.layoutManager = layoutManager
        rcv_notification.adapter = mAdapter

        loadData()

    }

    private fun loadData() {
        // A missing argument reads as 0, the promotion list; any value outside 0 to 2 makes this
        // method do nothing.
        val position: Int? = arguments?.getInt("position", 0)

        when (position) {
            0 -> {
                val observable = repository.promotionNotification(skip, 20)
                execute(NotificationSubscriber(), observable)
            }
            1 -> {
                val observable = repository.orderNotification(skip, 20)
                execute(NotificationSubscriber(), observable)
            }
            2 -> {
                val observable = repository.otherNotification(skip, 20)
                execute(NotificationSubscriber(), observable)
            }
        }
    }

    private inner class NotificationSubscriber: BaseObserver<List<BaseAlertEntity>>() {

        override fun onStart() {
            super.onStart()
            isLoading = true
        }

        override fun onHandleSuccess(result: List<BaseAlertEntity>?) {
            if (!result.isNullOrEmpty()) {
                // Example: with skip 20 and 7 items arriving, skip becomes 27 and the rows are
                // inserted at positions 20 to 26. Because 7 < 20, footer status becomes 1, since a
                // short page is taken as the last one.
                skip += result.size
                val data = mAdapter?.data as ArrayList
                val size = data.size
                data.addAll(result)
                mAdapter?.data = data
                mAdapter?.notifyItemRangeInserted(size, result.size)
                if (result.size < 20) {
                    mAdapter!!.setFooterStatus(1)
                }
                return
            }

            // A null or empty page sets the same footer status as a short page.
            mAdapter?.setFooterStatus(1)
            // Show the empty view only when nothing has been loaded yet
            if (mAdapter == null || mAdapter!!.data.isEmpty()) {
                ll_empty.visibility = View.VISIBLE
            }

        }

        override fun onComplete() {
            super.onComplete()
            isLoading = false
        }
    }

}
