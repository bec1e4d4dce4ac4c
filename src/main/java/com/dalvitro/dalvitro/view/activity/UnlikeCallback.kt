/*
 * The id given at construction is what gets removed from the session's allWannalistIds, and the
 * remove_wishlist toast confirms the removal.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Drops the product from the local wishlist ids once the server has removed it.
 */
class UnlikeCallback(private val id: String?) : Callback<BaseResponse<Any>> {
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        // A rejected reply changes nothing and shows no message.
        if (response.isSuccessful && response.body() != null && response.body()!!.success) {
            BaseApplication.mSession.allWannalistIds.remove(id)
            UIUitls.showToast(R.string.remove_wishlist)
        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        // A network failure leaves the local ids untouched.
        UIUitls.showToast(R.string.net_unavailable)
    }
}
