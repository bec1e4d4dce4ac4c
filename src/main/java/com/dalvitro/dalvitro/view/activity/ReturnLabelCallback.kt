/*
 * Writes a downloaded return label to disk through UIUitls. Only when the response succeeded and
 * the write reports success does it open PdfLoadingActivity from the order detail screen.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent

import com.dalvitro.dalvitro.utils.UIUitls

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
获取退货标签
 */
class ReturnLabelCallback(private val buttonListener: OrderDetailButtonListener) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful && UIUitls.writeResponseBodyToDisk(response.body())) {
            buttonListener.activity.startActivity(Intent(buttonListener.activity, PdfLoadingActivity::class.java))
        }
    }
}
