/*
 * Shows shipment tracking for an order in one of two modes, chosen by the launching intent. When
 * the intent carries a single package (from the first navigator), the tab strip is hidden, that
 * package is fetched by status and tracking id, and updateViewV2 renders it. Otherwise the order
 * id is used to fetch every package of the order; each package becomes a tab whose tag is its list
 * index, and selecting a tab re-renders the shared views through updateView. Both render paths
 * merge destination and origin checkpoints into the package's allPoints and draw them as a
 * timeline with createPointView. A progress indicator is shown before each request and hidden in
 * each of its callbacks.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ShopOrderV2Adapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderHistoryEntity.LogisticsMoudle
import com.garrivan.domain.entity.OrderHistoryEntity.LogisticsMoudle.packagesModule
import com.garrivan.domain.entity.ShipPoint
import com.garrivan.domain.entity.Tracking
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.DateUtils
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogisticsTrackingActivity : RxActivity<Any>() {
    /**
     * Read only by the highlight check in createPointView.
     */
    private var tracking: Tracking? = null
    /**
     * Set only in single-package mode, from the intent's "packages" extra.
     */
    var packages: packagesModule? = null
    /**
     * Created on the first updateView call and reused afterwards, so switching tabs only swaps its
     * data.
     */
    var shopOrderAdapter: ShopOrderV2Adapter? = null
    @Inject
    lateinit var api: AppApi
    /**
     * The layout must be set before initData and initEvent, because both look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logistics_tracking)
        initData()
        initEvent()
    }


    /**
     * Chooses the mode by whether the "packages" extra exists; a missing extra means the
     * multi-package path, which then relies on the "orderId" extra.
     */
    private fun initData() {
        val intent = intent
        val packages = intent.getSerializableExtra("packages")

        if (packages != null) {
            // A single package needs no tab strip, so it is hidden.
            val tabLayout = findViewById(R.id.tab_indicator) as TabLayout
            tabLayout.visibility = View.GONE
            this.packages = packages as packagesModule
            showIndicator()
            val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            // The status is turned into a string by concatenation, so a status of 2 is sent as
            // "2".
            api.getTrackingId("" + this.packages!!.status, this.packages!!.trackingId).enqueue(object : Callback<BaseResponse<packagesModule>> {
                override fun onResponse(call: Call<BaseResponse<packagesModule>>, response: Response<BaseResponse<packagesModule>>) {
                    hideIndicator()
                    // The package is rendered only when the HTTP call succeeds and the body's
                    // success flag is true; any other response just hides the indicator.
                    if (response.isSuccessful && response.body()!!.success) {
                        updateViewV2(response.body()!!.result)
                    }
                }

                // An ApiException carries a server message, which is shown as is; any other
                // failure shows the generic network message.
                override fun onFailure(call: Call<BaseResponse<packagesModule>>, t: Throwable) {
                    hideIndicator()
                    if (t is ApiException) {
                        UIUitls.showToast(t.result)
                    } else {
                        UIUitls.showToast(getString(R.string.net_unavailable))
                    }
                }
            })
        } else {
            // This path fetches all packages of the order at once, each with its own checkpoints.
            val orderId = intent.getStringExtra("orderId")
            showIndicator()
            val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            api.getTackingV2AllMessage(orderId).enqueue(object : Callback<BaseResponse<LogisticsMoudle>> {
                override fun onResponse(call: Call<BaseResponse<LogisticsMoudle>>, response: Response<BaseResponse<LogisticsMoudle>>) {
                    hideIndicator()
                    if (response.isSuccessful && response.body()!!.success) {
                        val logisticsMoudle = response.body()!!.result
                        // Adds one tab per package in list order, so tab i stands for packages[i].
                        var i = 0
                        val size = logisticsMoudle.packages.size
                        while (i < size) {
                            val tab = (findViewById(R.id.tab_indicator) as TabLayout).newTab()
                            tab.customView = getTabView(i, logisticsMoudle.packages)
                            // The index stored as the tag is read back in onTabSelected to find
                            // the package.
                            tab.tag = i
                            (findViewById(R.id.tab_indicator) as TabLayout).addTab(tab)
                            i++
                        }
                        (findViewById(R.id.tab_indicator) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab) {
                                val v = tab.customView
                                if (v != null) {
                                    // The tag was set to an Int when the tab was built, so this
                                    // cast matches it.
                                    val selectTag = tab.tag as Int
                                    updateView(logisticsMoudle.packages[selectTag])
                                    (v.findViewById(R.id.tv_tab_title) as TextView).setTextColor(resources.getColor(R.color.black))
                                }
                            }

                            // Restores the gray title color so only the selected tab's title is
                            // black.
                            override fun onTabUnselected(tab: TabLayout.Tab) {
                                val v = tab.customView
                                if (v != null) {
                                    (v.findViewById(R.id.tv_tab_title) as TextView).setTextColor(resources.getColor(R.color.color_666666))
                                }
                            }

                            // Reselecting a tab leaves the current view as it is.
                            override fun onTabReselected(tab: TabLayout.Tab) {

                            }
                        })
                        // Renders the first package to match the tab that is selected at start.
                        updateView(logisticsMoudle.packages[0])
                    }
                }

                override fun onFailure(call: Call<BaseResponse<LogisticsMoudle>>, t: Throwable) {
                    hideIndicator()
                    if (t is ApiException) {
                        UIUitls.showToast(t.result)
                    } else {
                        UIUitls.showToast(getString(R.string.net_unavailable))
                    }
                }
            })
        }

        intent.getSerializableExtra("order")
    }

    /**
     * Asks the user to confirm receipt; only the positive button calls confirmOrder, and the
     * negative button just closes the dialog.
     */
    private fun preConfirmOrder(id: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.order_confirm))
                .setMessage(getString(R.string.order_received))
                .setNegativeButton(getString(R.string.no), null).setPositiveButton(getString(R.string.yes)) { dialog, which -> confirmOrder(id) }
        builder.show()
    }

    /**
     * Renders one package from the multi-package response: company, tracking number and status
     * rows are each shown only when their value is non-null, then the product list and checkpoint
     * timeline are rebuilt.
     */
    fun updateView(packages: OrderHistoryEntity.LogisticsMoudle.packagesModule) {
        if (packages.slug != null) {
            (findViewById(R.id.tv_company) as TextView).text = packages.slug
            (findViewById(R.id.liner_company) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.liner_company) as LinearLayout).visibility = View.GONE
        }

        if (packages.trackingNumber != null) {
            (findViewById(R.id.tv_tacking_no) as TextView).text = packages.trackingNumber
            (findViewById(R.id.liner_tacking) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.liner_tacking) as LinearLayout).visibility = View.GONE
        }

        if (packages.trackingStatusView != null) {
            (findViewById(R.id.tv_status) as TextView).text = packages.trackingStatusView
            (findViewById(R.id.liner_status) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.liner_status) as LinearLayout).visibility = View.GONE
        }
        // Sets up a horizontal layout with one span, a single scrolling row of products.
        if (shopOrderAdapter == null) {
            (findViewById(R.id.rv_order_view) as RecyclerView).layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
            shopOrderAdapter = ShopOrderV2Adapter()
            (findViewById(R.id.rv_order_view) as RecyclerView).adapter = shopOrderAdapter
        }
        // Replaces the adapter's data, and notifyDataSetChanged redraws the whole list.
        shopOrderAdapter!!.setProductEntities(packages.products)
        shopOrderAdapter!!.notifyDataSetChanged()
        // Any points from an earlier render of this same package are cleared first, so switching
        // back to a tab does not add its points twice.
        if (packages.allPoints != null) {
            packages.allPoints!!.clear()
        }
        // A new list is assigned here, so allPoints is non-null for the rest of this method.
        packages.allPoints = ArrayList()
        // Destination points go first and origin points after them; the timeline below walks the
        // list in reverse.
        if (packages.destinPoints != null) {
            packages.allPoints?.addAll(packages.destinPoints)
        }
        if (packages.originPoints != null) {
            if (packages.allPoints == null) {
                packages.allPoints = ArrayList()
            }
            packages.allPoints?.addAll(packages.originPoints)
        }
        // Old checkpoint views are removed so that each render starts from an empty timeline.
        val containerLayout = findViewById(R.id.ll_destination_container) as LinearLayout
        containerLayout.removeAllViews()
        if (packages.allPoints == null) {
            (findViewById(R.id.ll_destination) as LinearLayout).visibility = View.GONE
        } else {
            (findViewById(R.id.ll_destination) as LinearLayout).visibility = View.VISIBLE
            var index = 0
            // Reversed order puts the last merged point on top. Example: destinPoints [D1, D2] and
            // originPoints [O1] give allPoints [D1, D2, O1], drawn as O1, D2, D1; O1 (index 0)
            // gets the red dot and D1 (index 2, equal to size - 1) is flagged as last.
            for (item in packages.allPoints.asReversed()) {
                val view = createPointView(item, index, true, index == packages.allPoints.size - 1)
                (findViewById(R.id.ll_destination_container) as LinearLayout).addView(view)
                index++
            }
        }
    }

    /**
     * Inflated without a parent, so the tab supplies its own layout params; the colors match the
     * ones the tab listener sets on selection.
     */
    internal fun getTabView(position: Int, packages: List<packagesModule>): View {
        val view = LayoutInflater.from(this).inflate(R.layout.view_custom_tab, null)
        val tvTabTitle = view.findViewById(R.id.tv_tab_title) as TextView
        if (position == 0) {
            tvTabTitle.setTextColor(resources.getColor(R.color.black))
        } else {
            tvTabTitle.setTextColor(resources.getColor(R.color.color_666666))
        }
        tvTabTitle.text = packages[position].name
        return view
    }

    /**
     * Sends the receipt confirmation; a non-success body shows its result text in a snackbar, and
     * a null or unsuccessful HTTP response only hides the indicator.
     */
    private fun confirmOrder(id: String?) {
        showIndicator()
        applicationComponent.api().orderReceipt(id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                if (t is ApiException) {
                    showSnackBar(t.result)
                } else {
                    showSnackBar(getString(R.string.net_unavailable))
                }
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                if (response != null && response.isSuccessful) {
                    if (!response.body()!!.success) {
                        showSnackBar(response.body()!!.result.toString())
                    } else {
                        // Posted sticky so that an EventBus subscriber that registers later still
                        // receives the last "order_confirmed" event.
                        EventBus.getDefault().postSticky(MessageEvent("order_confirmed"))
                        val title = findViewById(R.id.bt_confirm) as Button
                        // INVISIBLE keeps the button's space in the layout, so the views around it
                        // do not move.
                        title.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    /**
     * Back finishes this activity; the title text is set here rather than per mode.
     */
    private fun initEvent() {
        (findViewById(R.id.ib_back) as ImageButton).setOnClickListener { view -> finish() }
        (findViewById(R.id.tv_title) as TextView).text = getString(R.string.logistics_tracking)
    }

    /**
     * Renders the single-package response the same way as updateView, except that the product list
     * is left unchanged.
     */
    private fun updateViewV2(packages: packagesModule) {
        if (packages.slug != null) {
            (findViewById(R.id.tv_company) as TextView).text = packages.slug
            (findViewById(R.id.liner_company) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.liner_company) as LinearLayout).visibility = View.GONE
        }

        if (packages.trackingNumber != null) {
            (findViewById(R.id.tv_tacking_no) as TextView).text = packages.trackingNumber
            (findViewById(R.id.liner_tacking) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.liner_tacking) as LinearLayout).visibility = View.GONE
        }

        // Unlike updateView, the status row is only ever made visible here, never hidden, so a
        // null or empty status leaves it at its layout default.
        if (packages.trackingStatusView != null && packages.trackingStatusView != "") {
            (findViewById(R.id.tv_status) as TextView).text = packages.trackingStatusView
            (findViewById(R.id.liner_status) as LinearLayout).visibility = View.VISIBLE
        }
        // When allPoints already exists it is cleared and reused; it stays null if neither point
        // list is present.
        if (packages.allPoints != null) {
            packages.allPoints!!.clear()
        }
        if (packages.destinPoints != null) {
            if (packages.allPoints == null) {
                packages.allPoints = ArrayList()
            }
            packages.allPoints?.addAll(packages.destinPoints)
        }
        if (packages.originPoints != null) {
            if (packages.allPoints == null) {
                packages.allPoints = ArrayList()
            }
            packages.allPoints?.addAll(packages.originPoints)
        }
        val containerLayout = findViewById(R.id.ll_destination_container) as LinearLayout
        containerLayout.removeAllViews()
        // With neither destination nor origin points, allPoints is still null and the whole
        // destination section is hidden.
        if (packages.allPoints == null) {
            (findViewById(R.id.ll_destination) as LinearLayout).visibility = View.GONE
        } else {
            (findViewById(R.id.ll_destination) as LinearLayout).visibility = View.VISIBLE
            var index = 0
            // Same reversed walk as in updateView: the top entry gets the red dot and the last one
            // is flagged.
            for (item in packages.allPoints.asReversed()) {
                val view = createPointView(item, index, true, index == packages.allPoints.size - 1)
                (findViewById(R.id.ll_destination_container) as LinearLayout).addView(view)
                index++
            }
        }
    }


    /**
     * Builds one timeline row for a checkpoint; item may be null, in which case its message and
     * location are empty and the time fields keep their layout text.
     */
    private fun createPointView(item: ShipPoint?, index: Int, isDestination: Boolean, isLast: Boolean): View {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.item_tracking_point, null)
        // Both callers pass isDestination as true, so the first row (index 0) gets the larger red
        // dot and every later row a smaller gray one.
        if (isDestination && index == 0 || index == 0 && tracking?.destinPoints == null) {
            (view.findViewById(R.id.iv_point) as ImageView).setImageResource(R.drawable.bg_circle_red)
            (view.findViewById(R.id.iv_point) as ImageView).layoutParams = LinearLayout.LayoutParams(resources.getDimension(R.dimen.x20).toInt(), resources.getDimension(R.dimen.x20).toInt())
        } else {
            (view.findViewById(R.id.iv_point) as ImageView).setImageResource(R.drawable.bg_gray_circle_d7d7d7)
            (view.findViewById(R.id.iv_point) as ImageView).layoutParams = LinearLayout.LayoutParams(resources.getDimension(R.dimen.x18).toInt(), resources.getDimension(R.dimen.x18).toInt())
        }
        // Only the last row, the bottom one, makes line1 visible.
        if (isLast) {
            (view.findViewById(R.id.line1) as View).visibility = View.VISIBLE
        }
        (view.findViewById(R.id.tv_opt) as TextView).text = item?.message
        if (item != null) {
            (view.findViewById(R.id.tv_time) as TextView).text = DateUtils.formatDateMonth(item.checkpointTime)
            (view.findViewById(R.id.tv_timev1) as TextView).text = DateUtils.formatDateTime(item.checkpointTime)
        }
        // TextUtils.isEmpty is true for null as well as empty text, so the location row is hidden
        // in both cases.
        if (!TextUtils.isEmpty(item?.location)) {
            (view.findViewById(R.id.tv_location) as TextView).text = item?.location
            (view.findViewById(R.id.tv_location) as TextView).visibility = View.VISIBLE
        } else {
            (view.findViewById(R.id.tv_location) as TextView).visibility = View.GONE
        }
        return view
    }

    private fun getTrackingMessage(orderId: String?) {

    }

    companion object {
        /**
         * Puts the package in the intent, which makes initData take the single-package path.
         */
        fun navigator(context: Context, orderId: String, order: OrderHistoryEntity? = null, packages: packagesModule): Intent {
            val intent = Intent(context, LogisticsTrackingActivity::class.java)
            intent.putExtra("packages", packages)
            intent.putExtra("orderId", orderId)
            intent.putExtra("order", order)
            return intent
        }

        /**
         * Puts no package in the intent, so initData fetches all packages of the order by its id.
         */
        fun navigator(context: Context, orderId: String, order: OrderHistoryEntity? = null): Intent {
            val intent = Intent(context, LogisticsTrackingActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("order", order)
            return intent
        }
    }
}
