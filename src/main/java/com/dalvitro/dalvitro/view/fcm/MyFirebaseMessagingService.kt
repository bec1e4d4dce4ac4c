/*
 * Turns an incoming FCM data message into a system notification once its optional picture and
 * large icon have been fetched. onMessageReceived posts a reset of the shared fields to handler.
 * It then calls loadIcon, which fetches both bitmaps with blocking Glide calls and reports each
 * outcome to that same handler. handleMessage stores any bitmap and counts reports, and after the
 * second one calls sendNotification, which reads the stored text, bitmaps and ids to build the tap
 * intent and post the notification. Because the reset and the reports travel the same handler
 * queue, the reset is handled before the reports of the same message.
 */
package com.dalvitro.dalvitro.view.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.util.Log

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.GcmNotification
import com.dalvitro.dalvitro.utils.FcmUtils
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.SplashActivity
import com.dalvitro.data.net.AmazonEventName
import com.garrivan.domain.utils.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "FCM"
    /**
     * Fields from the latest data payload, written on the handler's thread and read by
     * sendNotification.
     */
    private var message: String? = null
    private var relatedType: String? = null
    private var relatedID: String? = null
    private var taskId: String? = null
    private var relatedLink: String? = null

    /**
     * Bitmaps from the latest loads; null when a load was skipped or failed, which leaves that
     * part out of the notification.
     */
    var bigIcon: Bitmap? = null
    var image: Bitmap? = null
    private var messageCount = 0

    /**
     * What codes for the handler's messages, one per load outcome; only the two complete codes
     * carry a bitmap in obj.
     */
    private val ICON_LOAD_COMPLETE = 1
    private val IMAGE_LOAD_COMPLETE = 3
    private val NO_ICON = 5
    private val NO_IMAGE = 6

    // Counts finished image and icon loads; the notification is shown once both have reported
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The NO_ codes store nothing but still count, so a failed or missing load does not
            // hold the notification back.
            when (msg.what) {
                ICON_LOAD_COMPLETE -> bigIcon = msg.obj as Bitmap
                IMAGE_LOAD_COMPLETE -> image = msg.obj as Bitmap
                NO_ICON -> {
                }
                NO_IMAGE -> {
                }
            }
            // loadIcon sends exactly one report for the image and one for the icon, so the second
            // report, e.g. NO_IMAGE then ICON_LOAD_COMPLETE, lifts the count to 2 and shows the
            // notification.
            messageCount++
            if (messageCount >= 2)
                sendNotification()
        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "From: " + remoteMessage!!.from)

        // Check if message contains a data payload.
        if (remoteMessage.data?.size!! > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // Kept as fields because sendNotification runs later from the handler and reads them
            // there. They are set on the handler's thread so they stay in order with the load
            // results.
            handler.post {
                message = remoteMessage.data["message"]
                relatedType = remoteMessage.data["relatedType"]
                relatedID = remoteMessage.data["relatedID"]
                taskId = remoteMessage.data["taskId"]
                relatedLink = remoteMessage.data["relatedLink"]
                messageCount = 0
                image = null
                bigIcon = null
            }
            // Runs on the calling thread and blocks on each Glide load before sending its report
            // to the handler.
            loadIcon(remoteMessage.data["image"], remoteMessage.data["bigIcon"])
            // Analytics failures are caught and dropped so they do not stop the notification flow.
            try {
                BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.Notification)
                        .withAttribute("a_info1", remoteMessage.data["message"])
                        .withAttribute("a_info2", remoteMessage.data["taskId"]))
            } catch (e: Exception) {
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification?.body)
        }
    }


    private fun sendNotification() {
        // Without message text or a relatedType nothing is posted, even if the bitmaps loaded.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(relatedType))
            return
        val pushMessage = GcmNotification(message, relatedType, relatedID,
                relatedLink)
        var intent: Intent?
        if (MainActivity.isRunning) {
            intent = FcmUtils.handleMessage(this, pushMessage)
        } else {
            intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("FcmMessage", pushMessage as Parcelable?)
        }
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.NOTIFICATION_CLICK)
                    .withAttribute("relatedID", relatedID))
        } catch (e: Exception) {
        }

        // A null intent from FcmUtils means no notification is shown, though the click event above
        // has already been recorded.
        if (intent == null) return
        // The current time in ms, cut to its low 32 bits, gives each notification its own id, so
        // earlier ones are not replaced; its tap intent takes the same id as its request code.
        val notificationId = System.currentTimeMillis().toInt()
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id must match the one created below for Android O and later.
        val notificationBuilder = NotificationCompat.Builder(this, "channel_ID")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentText(message)
                .setColor(resources.getColor(R.color.colorAccent))
                .setContentIntent(pendingIntent)

        if (bigIcon != null)
            notificationBuilder.setLargeIcon(bigIcon)

        // A loaded picture gives the expanded big-picture style with the message as summary;
        // otherwise the message is shown as expandable big text.
        if (image != null)
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message))
        else
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists with the same settings does nothing, so this can
        // run for every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("channel_ID", "promotion_notification",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun loadIcon(image: String?, bigIcon: String?) {

        val sw = ScreenUtils.getScreenWidth()
        // Each branch ends in exactly one report, so the handler gets two messages per call.
        if (!TextUtils.isEmpty(image)) {
            try {
                // get() blocks until Glide delivers a bitmap sized to a square of the screen
                // width, e.g. 1080 by 1080 if getScreenWidth returns 1080; any failure turns into
                // NO_IMAGE.
                val bitmap = Glide.with(this).asBitmap().load(image).into(sw, sw).get()
                handler.obtainMessage(IMAGE_LOAD_COMPLETE, bitmap).sendToTarget()
            } catch (e: Exception) {
                handler.sendEmptyMessage(NO_IMAGE)
            }

        } else handler.sendEmptyMessage(NO_IMAGE)
        if (!TextUtils.isEmpty(bigIcon)) {
            try {
                // The large icon is requested at a fixed 300 by 300 pixels, and any failure turns
                // into NO_ICON.
                val bitmap = Glide.with(this).asBitmap().load(bigIcon).into(300, 300).get()
                handler.obtainMessage(ICON_LOAD_COMPLETE, bitmap).sendToTarget()
            } catch (e: Exception) {
                handler.sendEmptyMessage(NO_ICON)
            }

        } else handler.sendEmptyMessage(NO_ICON)

    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }
}
