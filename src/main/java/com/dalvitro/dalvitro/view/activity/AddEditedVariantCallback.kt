/*
 * Reacts to the add-to-cart reply for a variant picked in EditVariantSelectListener. When the
 * response succeeds and its body carries a success flag, it opens ShoppingCartActivity.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent

import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEditedVariantCallback(private val listener: EditVariantSelectListener) :
    Callback<BaseResponse<Any>> {
    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
    }

    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
        if (response == null) {
            throw NullPointerException()
        }
        if (response.isSuccessful && response.body() != null) {
            val data = response.body()
            if (data!!.success) {
                // The activity is reached through EditVariantSelectListener, its
                // ProductDetailCallback and that callback's OrderDetailButtonListener, so
                // buttonListener must have been set.
                val activity = listener.buyCallback.buttonListener.activity
                val intent = Intent(activity, ShoppingCartActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
