/*
 * Turns each incoming push message into either an in-app local broadcast or a system notification
 * that opens SplashActivity. onMessageReceived logs the payload, records a "push_received" event
 * through FirebaseEventSender and passes the message to sendNotification. sendNotification maps
 * the "type" data value to a numeric code and then checks Constants.isMainActivityOpen. If that
 * flag is set, the message and type go out as a local broadcast. Otherwise they are packed into a
 * PendingIntent and posted as a notification, on a high-importance channel on Android O and above.
 */
package com.lanberex.findnow.cloudmessage

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.view.activity.splash.SplashActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.FirebaseEventSender

import org.jetbrains.anko.notificationManager

class FindNowFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = FindNowFirebaseMessagingService::class.java.simpleName

    /**
     * Id for notifications posted on Android O and above; reusing it means each new push replaces
     * the previous one instead of stacking.
     */
    var NOTIFICATION_ID = 2

    private var mNotificationManager: NotificationManager? = null
    /**
     * Must match between setChannelId and the NotificationChannel created below, or the
     * notification would target a channel that does not exist.
     */
    var CHANNEL_ID = "my_channel_01"

    private val KEY_NOTIFICATION_TYPE = "type"
    private val KEY_NOTIFICATION_MESSAGE = "message"
    private val KEY_NOTIFICATION_FOLLOWER_REQUEST = "followerRequest"
    private val KEY_NOTIFICATION_FOLLOWED_REQUEST = "followedRequest"
    private val KEY_NOTIFICATION_APP_DESK = "appDesk"


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(" TAG : ${remoteMessage?.data}")

        remoteMessage?.run {
            FirebaseEventSender.sendSingle("push_received",this@FindNowFirebaseMessagingService)
            sendNotification(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun sendNotification(msg: RemoteMessage) {
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Numeric notification type handed over to the receiving screen
        val type = when (msg.data[KEY_NOTIFICATION_TYPE]) {
            // A missing "type" gives 0, "followerRequest" gives 823 and "appDesk" gives 825. Every
            // other value, including "followedRequest", falls to the else branch and gives 824.
            null -> 0
            KEY_NOTIFICATION_FOLLOWER_REQUEST -> 823
            KEY_NOTIFICATION_APP_DESK -> 825

            else -> {
                824
            }
        }


        Logger.d(TAG + "  TYPE  :  " + type)

        // When the main screen is open, only receivers registered in this process for
        // "INTENT_KEY_NOTIFICATION_" get the data, and no system notification is shown.
        if (Constants.isMainActivityOpen) {
            val intent = Intent("INTENT_KEY_NOTIFICATION_")
            intent.putExtra("EXTRA_NOTIFICATION_MESSAGE_KEY", msg.data[KEY_NOTIFICATION_MESSAGE])
            intent.putExtra("EXTRA_NOTIFICATION_TYPE_KEY", type)

            // The item id is attached only for the app desk type, 825.
            if (type == 825) {
                intent.putExtra("", msg.data["item_id"])
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } else {
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("EXTRA_NOTIFICATION_MESSAGE_KEY", msg.data[KEY_NOTIFICATION_MESSAGE])
            intent.putExtra("EXTRA_NOTIFICATION_TYPE_KEY", type)

            // The event type is both forwarded to the screen and logged as its own event; for
            // example event_type "promo" is sent as "push_received_promo". This happens only on
            // the notification path.
            if (msg.data["event_type"]!=null){
                intent.putExtra("EXTRA_NOTIFICATION_EVENT_TYPE", msg.data["event_type"])
                FirebaseEventSender.sendSingle("push_received_"+msg.data["event_type"],this@FindNowFirebaseMessagingService)
            }

            if (type == 825) {
                intent.putExtra("", msg.data["item_id"])
                Log.i("asdasdas", msg.data["item_id"] ?: "")
            }

            // The fixed request code 2 with FLAG_UPDATE_CURRENT makes every push reuse one
            // PendingIntent, so its extras are overwritten by the newest message. FLAG_ONE_SHOT
            // lets it fire only once.
            val contentIntent = PendingIntent.getActivity(
                    this, 2, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)


            val contentTitle = getString(R.string.app_name)
            // A missing message shows an empty text rather than failing.
            val message = msg.data[KEY_NOTIFICATION_MESSAGE] ?: ""


            // Picks a white logo from Lollipop on and a mipmap marker icon on older versions.
            val smallIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_white_logo else R.mipmap.ic_map_marker_you

            val notificationBuilder = NotificationCompat.Builder(
                    this)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var notification: Notification = notificationBuilder.setSmallIcon(smallIcon)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setContentTitle(application.resources.getString(R.string.app_name))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setChannelId(CHANNEL_ID).build()




                mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating the channel again on each push is allowed. An existing channel keeps
                // the importance it already has.
                val channel = NotificationChannel(CHANNEL_ID, contentTitle, NotificationManager.IMPORTANCE_HIGH)
                if (mNotificationManager != null)
                    mNotificationManager!!.createNotificationChannel(channel)

                if (mNotificationManager != null)
                    mNotificationManager!!.notify(NOTIFICATION_ID, notification)

            } else {

                // The builder is configured here, and its settings stay on the builder, so the
                // second build() call in notify produces the same notification.
                notificationBuilder.setSmallIcon(smallIcon)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setContentTitle(application.resources.getString(R.string.app_name))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .build()

                // Below O, notifications use the fixed id 1001 through the anko
                // notificationManager, so each one replaces the last.
                notificationManager.notify(1001, notificationBuilder.build())
            }
        }
    }
}
