package com.dalvitro.dalvitro.view.activity

import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports a finished share to the server; the reply carries nothing the screen shows.
 */
class ShareCallback : Callback<BaseResponse<String>> {
    override fun onResponse(call: Call<BaseResponse<String>>, response: Response<BaseResponse<String>>) {}

    override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {}
}
