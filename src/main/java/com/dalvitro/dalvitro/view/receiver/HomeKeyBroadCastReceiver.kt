/*
 * Reacts to a "homekey" broadcast while the cart holds items by starting one of three one-second
 * polling loops on a shared Handler. When a loop meets its condition, it fetches a cart message
 * from the server and posts it as a notification. Which loop runs depends on how much time remains
 * before the session's limited purchase time, measured in server time, and starting one loop
 * removes the other two. The counters live in the companion and in BaseApplication, so every
 * receiver instance shares them. A message with an image is posted once Glide loads the bitmap.
 * Otherwise, or if that load fails, the text is posted alone.
 */
package com.dalvitro.dalvitro.view.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Message

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.CartNotification
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeKeyBroadCastReceiver : BroadcastReceiver() {
    companion object {

        /**
         * Handler() binds to the looper of the thread that first touches the companion, and
         * onReceive runs on the main thread. Each message code re-sends itself every 1000 ms until
         * its stop condition is met.
         */
        val handler: Handler = object : Handler() {

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {

                    // Counts elapsed seconds in BaseApplication.timeCount, which onReceive resets
                    // to 0. After 15 * 60 = 900 ticks, about 15 minutes, it fetches the message
                    // once and stops.
                    10 -> {
                        BaseApplication.timeCount++
                        if (BaseApplication.timeCount >= 15 * 60) {
                            removeMessages(10)
                            fetchBagMessage()
                        } else {
                            sendEmptyMessageDelayed(10, 1000)
                        }
                    }

                    11 -> {
                        // Polls until 15 minutes or less remain. For example, with 20 minutes left
                        // it fires about 5 minutes later.
                        if ((BaseApplication.mSession.minLimitedPurchaseTime - BaseApplication.getServerTime(Date().time)) <= 15 * 60 * 1000) {
                            fetchBagMessage()
                            removeMessages(11)
                        } else {
                            sendEmptyMessageDelayed(11, 1000)
                        }
                    }

                    12 -> {
                        // Counts 5 * 60 = 300 ticks, about 5 minutes, starting from the reset in
                        // onReceive.
                        timeLeft++
                        if (timeLeft >= 5 * 60) {
                            fetchBagMessage()
                            removeMessages(12)
                        } else {
                            sendEmptyMessageDelayed(12, 1000)
                        }
                    }

                }
            }
        }

        /**
         * Tick counter for message 12. Only onReceive resets it.
         */
        private var timeLeft = 0

        private fun fetchBagMessage() {
            // Builds an AppApi client on each call and enqueues the request asynchronously. The
            // reply is handled by ExitMsgCallback.
            val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            appApi.homeExitMsg()
                    .enqueue(ExitMsgCallback())
        }

        private fun loadImage(notification: CartNotification) {
            // Both listener methods return false, so Glide continues its default handling. A
            // failed load still posts the text, so the message arrives either way.
            Glide.with(BaseApplication.getContext()).asBitmap().load(notification.image).listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    sendNotification(notification.message)
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    sendNotification(notification.message, resource)
                    return false
                }
            }).into(300, 300)
        }

        fun sendNotification(message: String, bitmap:Bitmap? = null) {
            val intent = Intent(BaseApplication.getContext(), ShoppingCartActivity::class.java)
            // FLAG_ONE_SHOT lets this PendingIntent open the cart screen only once.
            val pendingIntent = PendingIntent.getActivity(BaseApplication.getContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(BaseApplication.getContext(), "channel_ID")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentText(message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setColor(BaseApplication.getContext().resources.getColor(R.color.colorAccent))
                    .setContentIntent(pendingIntent)


            bitmap?.let {
                notificationBuilder.setLargeIcon(it)

            }

            val notificationManager = BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from Android O on. Creating the same channel ID
            // again does not add a second channel, and "channel_ID" must match the builder's
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("channel_ID", "promotion_notification", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // The ID is the millisecond clock cut down to Int, so notifications posted at
            // different moments usually get different IDs and stack instead of replacing each
            // other.
            notificationManager.notify(System.currentTimeMillis().toInt() /* ID of notification */, notificationBuilder.build())
        }

        class ExitMsgCallback : Callback<BaseResponse<CartNotification>> {
            override fun onFailure(call: Call<BaseResponse<CartNotification>>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<BaseResponse<CartNotification>>?, response: Response<BaseResponse<CartNotification>>) {
                // A notification is posted only when the HTTP call succeeded, the body exists, its
                // success flag is set and it carries a result.
                if (response.isSuccessful && response.body() != null && response.body()!!.success) {
                    val result = response.body()!!.result
                    if (result != null) {
                        // An empty image field skips Glide and posts the text right away.
                        if (TextUtils.isEmpty(result.image)) {
                            sendNotification(result.message)
                        } else {
                            loadImage(result)
                        }
                    }

                }
            }

        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "homekey") {
                // With an empty cart nothing changes, and any loop already running keeps going.
                if (BaseApplication.mSession.shoppingCartItemCount > 0) {   //cart is not empty
                    BaseApplication.cartNotificationNum++
                    BaseApplication.timeCount = 0
                    // min is the number of milliseconds left on the limited purchase time, in
                    // server time.
                    val min = BaseApplication.mSession.minLimitedPurchaseTime - BaseApplication.getServerTime(Date().time)
                    if (min <= 0) {      //cart expired
                        // The cart has already expired, so the 900-second counter starts from
                        // zero.
                        handler.removeMessages(10)
                        handler.sendEmptyMessageDelayed(10, 1000)
                        handler.removeMessages(11)
                        handler.removeMessages(12)
                    } else if (min < 15 * 60 * 1000 && min > 10 * 60 * 1000) {     //cart expires in 10 to 15 mins
                        timeLeft = 0
                        handler.removeMessages(12)
                        handler.sendEmptyMessageDelayed(12, 1000)
                        handler.removeMessages(11)
                        handler.removeMessages(10)
                    } else if(min >= 15 * 60 * 1000){
                        handler.removeMessages(11)
                        handler.sendEmptyMessageDelayed(11, 1000)
                        handler.removeMessages(10)
                        handler.removeMessages(12)
                    }
                }

        }
    }


}
