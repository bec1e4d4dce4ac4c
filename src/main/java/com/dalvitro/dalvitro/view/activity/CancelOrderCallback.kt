/*
 * Shows the cancel reasons fetched from the server as a bottom dialog on OrderDetailActivity. The
 * reasons feed an OrderCancelAdapter, and OrderCancelNoticeClickListener sets its selection. The
 * cancel button closes the dialog through CancelDialogDismissListener. The submit button passes
 * the chosen reason and the order id on through CancelSubmitClickListener. The dialog is kept in
 * the activity's mDialog so those listeners can close it.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.Gravity
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.OrderCancelAdapter
import com.garrivan.domain.entity.NormalDictionary
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
取消订单
 */
class CancelOrderCallback(val activity: OrderDetailActivity,
                          val id: String
) : Callback<BaseResponse<List<NormalDictionary>>> {
    override fun onResponse(call: Call<BaseResponse<List<NormalDictionary>>>?, response: Response<BaseResponse<List<NormalDictionary>>>?) {
        // The loading indicator is hidden whether the request succeeds or fails, before the
        // response is checked.
        activity.hideIndicator()
        if (response != null && response.isSuccessful) {
            val data = response.body()!!
            val list = data.result
            val builder = AlertDialog.Builder(activity)
            val reasonView = View.inflate(activity, R.layout.order_cancel_dialog, null)
            val tvCance = reasonView.findViewById<TextView>(R.id.tv_cancel)
            val tvSubmit = reasonView.findViewById<TextView>(R.id.tv_submit)
            val listView = reasonView.findViewById<ListView>(R.id.list_canncle)
            val adapter = OrderCancelAdapter(activity, list)
            listView.adapter = adapter
            listView.onItemClickListener = OrderCancelNoticeClickListener(adapter, list, tvSubmit)
            listView.dividerHeight = 0
            // The dialog is stored in the activity so the dismiss and submit listeners, which hold
            // only this callback, can reach it.
            activity.mDialog = builder.setView(reasonView).create()
            val window = activity.mDialog!!.getWindow()
            window!!.setGravity(Gravity.BOTTOM)
            activity.mDialog!!.show()
            //将属性设置给窗体
            val display = activity.windowManager.defaultDisplay //为获取屏幕宽、高
            // The window attributes are read and written back after show(). The width is set to
            // the default display's width so the bottom dialog spans the screen.
            val lp = activity.mDialog!!.getWindow()!!.attributes //获取对话框当前的参数值
            lp.width = display.width //宽度充满全屏
            activity.mDialog!!.getWindow()!!.attributes = lp
            tvCance.setOnClickListener(CancelDialogDismissListener(this))
            tvSubmit.setOnClickListener(CancelSubmitClickListener(this, adapter))
        }

    }

    override fun onFailure(call: Call<BaseResponse<List<NormalDictionary>>>?, t: Throwable?) {
        activity.hideIndicator()
        activity.showError(activity.getString(R.string.net_unavailable))
    }
}
