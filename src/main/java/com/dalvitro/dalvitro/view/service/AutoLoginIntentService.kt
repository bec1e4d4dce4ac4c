/*
 * Logs the user back in in the background using saved credentials. onCreate sets up a notification
 * channel and briefly enters the foreground on Android O and newer. onHandleIntent reads the
 * cached, DES-encrypted email and password; when both decrypt to non-empty text it sends an email
 * login, otherwise it falls back to the current Facebook access token. Both requests use
 * LogInCallBack, which on success puts the access token and user id into HeadInterceptor and fills
 * the shared BaseApplication session.
 */
package com.dalvitro.dalvitro.view.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.AccessToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoLoginIntentService : IntentService("AutoLoginIntentService") {
    override fun onCreate() {
        super.onCreate()
        //将service切换为前台保活，特此注释
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID_STRING, resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            notificationManager!!.createNotificationChannel(channel)
            val builder = Notification.Builder(applicationContext, CHANNEL_ID_STRING).build()
            // The notification uses id 1 and is removed straight away by stopForeground(true), so
            // the service leaves the foreground without showing it for long.
            startForeground(1, builder)
            stopForeground(true)
        }
    }

    /**
     * Property initializers run when the service is constructed, so this id is already set when
     * onCreate reads it, even though it is declared below.
     */
    val CHANNEL_ID_STRING = "nyd001"
    private var notificationManager: NotificationManager? = null


    /**
     * The intent's contents are not read; what to send comes only from the cache and the Facebook
     * SDK. enqueue returns at once, so LogInCallBack handles the response after this method has
     * returned.
     */
    override fun onHandleIntent(intent: Intent?) {
        val email = ACache.get(this).getAsString("email")
        val password = ACache.get(this).getAsString("password")
        val reallyEmail = DesUtil.decryptDES(email)
        val reallyPassword = DesUtil.decryptDES(password)
        if (!TextUtils.isEmpty(reallyEmail) && !TextUtils.isEmpty(reallyPassword)) {
            val appApi = ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java)
            val logIn = appApi.loginNoRxJava(getFcmToken(), reallyEmail, reallyPassword)
            logIn.enqueue(LogInCallBack())
        } else {
            // With neither saved credentials nor a Facebook token, no request is made.
            if (AccessToken.getCurrentAccessToken() == null) return else {
                val tokenString = AccessToken.getCurrentAccessToken().token
                val customerid = AccessToken.getCurrentAccessToken().userId
                if (!TextUtils.isEmpty(tokenString) && !TextUtils.isEmpty(customerid)) {
                    val appApi = ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java)
                    val faceBookLogin = appApi.faceBookLoginNoRxJava(customerid, tokenString)
                    faceBookLogin.enqueue(LogInCallBack())
                }
            }
        }
    }

    private inner class LogInCallBack : Callback<BaseResponse<LoginInEntity>> {

        override fun onFailure(call: Call<BaseResponse<LoginInEntity>>?, t: Throwable?) {

        }

        override fun onResponse(call: Call<BaseResponse<LoginInEntity>>?, response: Response<BaseResponse<LoginInEntity>>?) {
            if (response != null) {
                // A login counts only when the HTTP status is successful and the body's own
                // success flag is true; any other response leaves the session untouched.
                if (response.isSuccessful && response.body()!!.success) {
                    val loginInEntity = response.body()!!.result
                    HeadInterceptor.setAccessToken(loginInEntity?.accessToken)
                    HeadInterceptor.setUserId(loginInEntity?.customer?.id)
                    BaseApplication.mSession.accessToken = loginInEntity?.accessToken
                    BaseApplication.mSession.customer = loginInEntity?.customer
                    BaseApplication.mSession.setCurrentLoginState(true)
                    // Both collections are emptied before refilling so nothing from an earlier
                    // login survives; the id collection gets every list's productIds in order, so
                    // lists holding [1, 2] and [3] yield 1, 2, 3.
                    BaseApplication.mSession.allWannalistIds.clear()
                    BaseApplication.mSession.allWannaLists.clear()
                    if (loginInEntity?.wannaLists != null) {
                        BaseApplication.mSession.allWannaLists.addAll(loginInEntity.wannaLists!!)
                        for (wannalist in loginInEntity.wannaLists!!) {
                            if (wannalist.productIds != null)
                                BaseApplication.mSession.allWannalistIds.addAll(wannalist.productIds!!)
                        }
                    }
                    try {
                        // Criteo customer id and email are set only below Android O and only when
                        // both are present; any exception here is caught and dropped, after the
                        // session has already been updated.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            if (loginInEntity.customer.id != null && loginInEntity.customer.email != null) {
                                BaseApplication.getCriteoEventService().setCustomerId(loginInEntity.customer.id)
                                BaseApplication.getCriteoEventService().setEmail(loginInEntity.customer.email)
                            }
                        }
                    } catch (e: Exception) {
                    }

                    return
                }
            }

        }
    }

    /**
     * Returns the cached FCM token, or "" when none is stored, so the login call always receives a
     * non-null string.
     */
    private fun getFcmToken(): String {
        var token = ACache.get(this).getAsString("fcmToken")
        if (android.text.TextUtils.isEmpty(token)) {
            token = ""
        }
        return token
    }
    inner class saveAddressCallBack : Callback<BaseResponse<Any>> {
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

        }

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
        }
    }
}
