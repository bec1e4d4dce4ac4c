/*
 * Handles the reply to saving a product: on success the session's wishlist ids gain the id and a
 * toast confirms it.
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
 * Adds the product to the local wishlist ids once the server has saved it.
 */
class LikeProductCallback(private val id: String?) : Callback<BaseResponse<Any>> {
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        // Needs a 2xx reply whose body is present and flags success; anything else stays silent.
        if (response.isSuccessful && response.body() != null && response.body()!!.success) {
            // A null or already listed id is skipped, keeping ids unique.
            if (id != null && !BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.add(id)
            }
            UIUitls.showToast(R.string.snack_add_wishlist)
        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        UIUitls.showToast(R.string.net_unavailable)
    }
}
