/*
 * Lists every review of a product in a staggered grid, under a rating summary read from the
 * launching intent. Reviews are fetched 20 at a time by product id, using skip as the offset.
 * CommentsSubscriber either replaces the list or appends the new page, then sets the footer
 * status. ScrollListener requests the next page when a downward scroll brings the footer position
 * into view. isLoading keeps requests from overlapping, and isLoadingV1 stops further requests
 * once a short page arrives.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapter
import com.dalvitro.dalvitro.view.customview.Ratings
import com.garrivan.domain.entity.CommentEntity
import com.garrivan.domain.entity.CommentSumaryEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import java.io.Serializable
import java.text.DecimalFormat

class AllReviewActivity : RxActivity<ArrayList<CommentEntity>>() {
    private var id: String? = null
    /**
     * Once true, loadData returns early every time; it is set when a page has fewer than 20 items.
     */
    private var isLoadingV1 = false
    private var last: IntArray? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var mAdapter: ReviewAllAdapter? = null
    /**
     * Offset of the next page; it grows by the size of each full page.
     */
    private var skip = 0
    private var isLoading = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_review)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.ratings)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        mAdapter = ReviewAllAdapter()
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById<RecyclerView>(R.id.rcv_reviews), mAdapter)
        initData()
        initEvent()
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.rcv_reviews).addOnScrollListener(ScrollListener())
    }

    private fun initData() {
        val entity = intent.getSerializableExtra("commentSummary") as CommentSumaryEntity
        id = intent.getStringExtra("id")
        intent.getStringExtra("name")
        if (null != entity) {
            (findViewById<View>(R.id.sv_rating) as RatingBar).rating = entity.averageScorev2()
            findViewById<Ratings>(R.id.v_ratings).ratings(entity.score1Rate(), entity.score2Rate(), entity.score3Rate(), entity.score4Rate(), entity.score5Rate())
        }
        // Rounds to one decimal place, for example 3.67 shows as "3.7".
        val df = DecimalFormat("##0.0")
        (findViewById<View>(R.id.tv_ratings) as TextView).text = df.format(entity.averageScore())

        loadData()
    }

    private fun loadData() {
        // isLoading is set before the end check, so after the last page it stays true and
        // ScrollListener stops calling here.
        isLoading = true
        if (isLoadingV1) {
            return
        }
        val observable = applicationComponent.api()
                .allProductReviews(id, skip, 20)
        execute(CommentsSubscriber(), observable)
    }

    inner class CommentsSubscriber : BaseObserver<ArrayList<CommentEntity>>() {
        override fun onHandleSuccess(list: ArrayList<CommentEntity>?) {
            var list = list
            if (!list.isNullOrEmpty()) {
                // When isLoading is false, the list is replaced and scrolled to the top; otherwise
                // the page is appended and only the inserted range, starting at the old size, is
                // notified.
                if (!isLoading) {
                    mAdapter!!.products = list!!
                    mAdapter!!.notifyDataSetChanged()
                    layoutManager!!.scrollToPosition(0)
                } else {
                    val products = mAdapter!!.products
                    val size = products.size
                    if (!list!!.isEmpty()) {
                        products.addAll(list)
                        mAdapter!!.products = products
                        mAdapter!!.notifyItemRangeInserted(size, list.size)
                    }
                }
                // Example: a page of 20 adds 20 to skip and sets footer status 2; a page of 7 sets
                // isLoadingV1 and footer status 1.
                if (!list!!.isEmpty() && list.size > 19) {
                    skip += list.size
                    mAdapter!!.setFooterStatus(2)
                } else {
                    isLoadingV1 = true
                    mAdapter!!.setFooterStatus(1)
                }
                isLoading = false
                return
            }
            // A null or empty page sets footer status 1 but does not set isLoadingV1.
            if (mAdapter != null) {
                mAdapter!!.setFooterStatus(1)
            }
        }

        /**
         * Resetting isLoading after an error lets the next scroll retry the same skip.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
        }

        override fun onComplete() {
            super.onComplete()
            isLoading = false
        }


    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (last == null) {
                // Sized to the span count and created once, then reused on every scroll.
                last = IntArray(layoutManager!!.spanCount)
            }
            // The sort is ascending, so the last element is the furthest visible position across
            // all spans; for example, [21, 20] becomes [20, 21] and index is 21.
            layoutManager!!.findLastVisibleItemPositions(last).sort()
            val index = last!![last!!.size - 1]
            if (dy > 0) {
                // An index equal to the product count means the footer, one past the last product,
                // is visible.
                if (index == mAdapter!!.products.size) {
                    if (isLoading) {
                        return
                    }
                    loadData()
                }
            }
        }
    }

    companion object {
        /**
         * Builds the intent with the "id", "name" and "commentSummary" extras that initData reads.
         */
        fun navigator(context: Context, id: String, name: String, commentSummary: CommentSumaryEntity): Intent {
            val intent = Intent(context, AllReviewActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("commentSummary", commentSummary as Serializable)
            return intent
        }
    }
}
