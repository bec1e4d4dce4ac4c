/*
 * Shows the tracking details of one package, which navigator passes in through the "packages"
 * intent extra. getData fills the header fields from that package, picks a status icon and
 * requests the tracking checkpoints for its status and tracking id. On success, updateViewV2 joins
 * the destination and origin checkpoints into one list and adds one row per checkpoint, in
 * reversed order, to the container. On failure, a toast shows the API message or a network error.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.ShipPoint
import com.garrivan.domain.entity.TrackOrderEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.DateUtils
import com.garrivan.domain.utils.TextUtils

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_trackinform.*
import kotlinx.android.synthetic.main.item_tracking_point.view.*

import retrofit2.Call
import retrofit2.Response

/**
 * 物流資訊
 */

class TrackingInformationActivity : RxActivity<Any?>() {
    /**
     * Set from the intent extra in getData; it stays null when no extra was passed.
     */
    var packages: TrackOrderEntity.ResultBean?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trackinform)
        initEvent()
        getData()
    }
    fun initEvent(){
        tv_title.text = resources.getString(R.string.tracking_information)
        ib_back.setOnClickListener {
            finish()
        }
    }
    fun getData(){
        var serialExtra:Any? = intent.getSerializableExtra("packages")
        // Without the extra, nothing is filled in and no request is made.
        if (serialExtra!=null){
            packages = serialExtra as TrackOrderEntity.ResultBean
            // Only statuses 1, 6 and 7 change the icon; any other value keeps the icon from the
            // layout.
            if (packages!!.status == 1){
                iv_state.setImageDrawable(resources.getDrawable(R.mipmap.iv_transport))
            }else if(packages!!.status == 6){
                iv_state.setImageDrawable(resources.getDrawable(R.mipmap.iv_extipotion))
            }else if(packages!!.status == 7){
                iv_state.setImageDrawable(resources.getDrawable(R.mipmap.iv_receiving))
            }
            tv_oversea.text = packages!!.shipFromMsg
            tv_company.text = packages!!.slug
            tv_number.text = packages!!.trackingId
            tv_stataus.text = resources.getString(R.string.current_stataus)+"  "+packages!!.statusView

            showIndicator()
            // The status is sent as its decimal string, so status 6 becomes "6". Both callbacks
            // hide the indicator shown above.
            ApiConnection.getInstance(BaseApplication.getContext()).createApi<AppApi>(AppApi::class.java).getTrackingId(packages!!.status.toString() + "",packages!!.trackingId).enqueue(object : retrofit2.Callback<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>> {
                override fun onResponse(call: Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>>, response: Response<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>>) {
                    hideIndicator()
                    if (response.isSuccessful){
                        // A successful HTTP response that has success false leaves the checkpoint
                        // list untouched.
                        if (response.body()!!.success){
                            updateViewV2(response.body()!!.result)
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>>, t: Throwable) {
                    hideIndicator()
                    // An ApiException carries its own message in result, and that message is shown
                    // instead of the generic network text.
                    if (t is ApiException){
                        UIUitls.showToast(t.result)
                    }else{
                        UIUitls.showToast(getString(R.string.net_unavailable))
                    }
                }
            })

        }
    }

    /**
     * 更新頁面資訊 追蹤方式ver2
     */
    private fun updateViewV2(shipModule: OrderHistoryEntity.LogisticsMoudle.packagesModule) {
        // allPoints is emptied and then rebuilt as the destination points followed by the origin
        // points. Either list may be null, and a null list is skipped. allPoints is created only
        // when one of the two lists is present.
        shipModule!!.allPoints?.clear()
        if (shipModule!!.destinPoints != null) {
            if (shipModule!!.allPoints == null) {
                shipModule!!.allPoints = java.util.ArrayList()
            }
            shipModule!!.allPoints!!.addAll(shipModule!!.destinPoints!!)
        }

        if (shipModule!!.originPoints != null) {
            if (shipModule!!.allPoints == null) {
                shipModule!!.allPoints = java.util.ArrayList()
            }
            shipModule!!.allPoints!!.addAll(shipModule!!.originPoints!!)
        }

        ll_destination_container.removeAllViews()

        if (shipModule!!.allPoints != null) {
            // Rows are added in reversed order. Destination [D1, D2] and origin [O1] give
            // allPoints [D1, D2, O1], which is added as O1, D2, D1. O1 at index 0 gets the
            // highlighted dot, and D1 at index 2 equals size minus 1, so it is marked as last.
            for ((index, item) in shipModule!!.allPoints!!.asReversed().withIndex()) {
                var child = createPointView(item, index, true, (index == (shipModule!!.allPoints!!.size - 1)))
                ll_destination_container.addView(child)
            }
        }
    }

    /**
     * Builds one checkpoint row; updateViewV2 passes isDestination as true.
     */
    private fun createPointView(item: ShipPoint?, index: Int, isDestination: Boolean, isLast: Boolean): View {
        val child = LayoutInflater.from(this).inflate(R.layout.item_tracking_point,null)

        // The condition holds exactly when index is 0, so only the first row gets the process
        // circle. Both branches make the dot x20 by x20.
        if ((isDestination && index == 0) || index == 0){
            child.iv_point.setImageResource(R.drawable.bg_circle_process)
            var layoutParam=LinearLayout.LayoutParams(resources.getDimension(R.dimen.x20).toInt(),resources.getDimension(R.dimen.x20).toInt())
            child.iv_point.layoutParams = layoutParam
        }else{
            child.iv_point.setImageResource(R.drawable.bg_gray_circle_d7d7d7)

            var layoutParam = LinearLayout.LayoutParams(resources.getDimension(R.dimen.x20).toInt(),resources.getDimension(R.dimen.x20).toInt())
            child.iv_point.layoutParams = layoutParam
        }

        // line1 is made visible here only for the last row; every other row keeps its visibility
        // from the layout.
        if (isLast){
            child.line1.visibility = View.VISIBLE
        }

        child.tv_opt.text = item?.message

        // A null point leaves both time fields empty and sets a null message.
        if (item != null) {
            child.tv_time.text = DateUtils.formatDateMonth(item.checkpointTime)
            child.tv_timev1.text= DateUtils.formatDateTime(item.checkpointTime)
        }

        // The location line is hidden when the point or its location is empty.
        if (!TextUtils.isEmpty(item?.location)) {
            child.tv_location.text = item?.location
            child.tv_location.visibility = View.VISIBLE
        } else {
            child.tv_location.visibility = View.GONE
        }

        return child
    }

    companion object {
        /**
         * Pairs with getData: the package is stored under the same "packages" key, as a
         * Serializable.
         */
        fun navigator(context: Context, packages: TrackOrderEntity.ResultBean): Intent {
            var intent = Intent(context, TrackingInformationActivity::class.java)
            intent.putExtra("packages",packages as Serializable)
            return intent
        }
    }
}
