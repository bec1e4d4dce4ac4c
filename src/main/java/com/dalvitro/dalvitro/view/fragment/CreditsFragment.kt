/*
 * Builds the credits screen: point totals fetched from the server, a tabbed pager with one
 * CreditListFragment per tab title, a "get credit" bar, and a message panel that can be opened and
 * closed. Each list reports its scroll distance through the inner OnScrollListener. That listener
 * slides the bar away while scrolling toward the end and brings it back otherwise. The
 * bottomViewHide flag records the bar's state, so each direction runs its animation once per
 * change. flagTrue records whether the message panel is open; the icon toggles it and touches on
 * relative_move reset it.
 */
package com.dalvitro.dalvitro.view.fragment

import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.GetMoreCreditBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.CreditsModule
import com.garrivan.domain.module.BaseResponse
import kotlinx.android.synthetic.main.fragment_creditnumber.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditsFragment : BaseFragment() {

    internal var flagTrue: Boolean = false
    private var bottomViewHide: Boolean = false
    var creditsModule: CreditsModule? = null
    private var getMoreCreditBottomSheet: GetMoreCreditBottomSheet? = null
    private var titles: Array<String>? = null
    private val fragments = SparseArray<CreditListFragment>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_creditnumber, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is asynchronous, so its response fills the total views later through the
        // callback.
        getCreids()
        // Titles must be loaded before the adapter is attached, since getCount and getPageTitle
        // read them and the tab count equals the array length.
        titles = resources.getStringArray(R.array.ph_tab_names)

        val adapter = CreditPageAdapter(childFragmentManager)
        vp_credit.adapter = adapter
        tab_credit.setupWithViewPager(vp_credit)


        // The point total from the session is shown only for a logged-in customer.
        if (BaseApplication.mSession.hasLogin()) {
            val tip = resources.getString(R.string.total_point, BaseApplication.mSession.customer.points)
            tv_total.text = tip
        }
        bt_get_credit.setOnClickListener {
            showGetMoreCreditDialog()
        }

        img_m1138.setOnClickListener {
            flagTrue = !flagTrue
            if (flagTrue) {
                linear_credit.visibility = View.VISIBLE

            } else {
                linear_credit.visibility = View.GONE
            }
        }
        // The message text is looked up by its key; when it is absent, the view keeps its layout
        // text.
        val messageEntity = BaseApplication.mSession.allMessages.get("M1138")
        if (messageEntity != null) {
            tv_creditmessage.text = messageEntity.message
        }
        // Any touch on this area closes the panel, and returning false leaves the touch unconsumed
        // for other handlers.
        relative_move.setOnTouchListener { _, _ ->
            linear_credit.visibility = View.GONE
            flagTrue = false
            false
        }
    }

    private fun showGetMoreCreditDialog() {
        // One bottom sheet is created lazily and reused for later taps.
        if (getMoreCreditBottomSheet == null) getMoreCreditBottomSheet = GetMoreCreditBottomSheet()
        getMoreCreditBottomSheet?.show(fragmentManager!!, "get_more_credit")
    }


    fun getCreids() {
        val api: AppApi = ApiConnection.getInstance(activity).createApi(AppApi::class.java)
        api.getCredisNumber().enqueue(object : Callback<BaseResponse<CreditsModule>> {
            override fun onFailure(call: Call<BaseResponse<CreditsModule>>?, t: Throwable?) {
                Log.e("tag", t.toString())
            }

            override fun onResponse(call: Call<BaseResponse<CreditsModule>>?, response: Response<BaseResponse<CreditsModule>>?) {
                if (response!!.isSuccessful) {
                    val baseResponse = response.body()!!
                    if (baseResponse.success) {
                        creditsModule = baseResponse.result as CreditsModule
                        // The views are checked because the response can arrive after the view has
                        // been destroyed, when they can no longer be found.
                        if ((tv_totalall != null) && (tv_totalnumer != null) && (tv_credits != null)) {
                            tv_totalall.text = creditsModule!!.points.toString()
                            // Raw points go to tv_totalall, the form from UIUitls goes to
                            // tv_totalnumer, and overdue points go to tv_credits.
                            tv_totalnumer.text = UIUitls.credisNumber(creditsModule!!.points)
                            tv_credits.text = creditsModule!!.overduePoints.toString()
                        }
                    }
                }
            }
        })
    }


    fun hideBottomView() {
        // Returns early when the bar is already hidden, so repeated scroll events do not restart
        // the animation.
        if (bottomViewHide) return
        // Slides the bar down by its own height over 300 ms, moving it out of the bottom edge;
        // showBottomView moves it back to offset 0.
        ViewCompat.animate(rl_get_credit).translationY(rl_get_credit.getHeight().toFloat()).setInterpolator(LinearOutSlowInInterpolator()).setDuration(300L).start()
        bottomViewHide = true
    }

    fun showBottomView() {
        if (!bottomViewHide) return
        ViewCompat.animate(rl_get_credit).translationY(0f).setInterpolator(LinearOutSlowInInterpolator()).setDuration(300L).start()
        bottomViewHide = false
    }

    inner class CreditPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence {
            return titles!![position]
        }

        /**
         * Builds the list for the tab index and attaches the scroll listener.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: CreditListFragment? = fragments[position]
            if (fragment == null) {
                fragment = CreditListFragment.forPosition(position)
                fragment.onScrollListener = OnScrollListener()
            }
            return fragment
        }

        /**
         * After a recreation, the FragmentManager can hand back an existing fragment without
         * calling getItem, so the listener is attached here as well.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            (item as? CreditListFragment)?.onScrollListener = OnScrollListener()
            return item
        }

        override fun getCount(): Int {
            // There are zero tabs until titles are loaded.
            return titles?.size ?: 0
        }
    }

    inner class OnScrollListener : CreditListFragment.OnScrollListener {
        /**
         * A dy of 5 hides the bar, while a dy of 0 or less, such as scrolling back toward the
         * start, shows it.
         */
        override fun onScroll(dy: Int) {
            if (dy > 0) hideBottomView()
            else showBottomView()
        }


    }
}
