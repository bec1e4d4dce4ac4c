/*
 * Opens the shopping cart only after the add-products call succeeds; failed calls and unsuccessful
 * replies do nothing.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditVariantResponseCallback(private val listener: EditVariantListener) : Callback<BaseResponse<Any>> {
    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {}

    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
        // response is assumed non-null; it needs an HTTP success, a body and the body's success
        // flag before navigating.
        if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
            listener.callback.listener.activity.startActivity(Intent(listener.callback.listener.activity, ShoppingCartActivity::class.java));
        }
    }
}
