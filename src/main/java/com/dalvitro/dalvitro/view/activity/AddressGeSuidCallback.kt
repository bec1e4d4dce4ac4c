/*
 * Retrofit callback that stores the string form of the response's result in
 * CookiesManager.Cookies; a missing body or a failed call leaves the stored value unchanged.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.data.net.CookiesManager
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressGeSuidCallback : Callback<BaseResponse<Any>> {
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        val ss = response.body() ?: return
        CookiesManager.Cookies = ss.result.toString()
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {

    }
}
