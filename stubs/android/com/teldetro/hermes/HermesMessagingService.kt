// Stand-in for the Hermes push SDK (com.teldetro.hermes, not served): the receiver an app extends
// to get push tokens and messages. Messages arrive as broadcasts with ACTION_MESSAGE (payload in
// the extras) and tokens with ACTION_NEW_TOKEN (EXTRA_TOKEN); each message is shown as a
// notification that opens the app's launcherIntent.
package com.teldetro.hermes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.teldetro.hermes.common.model.RemoteMessage

abstract class HermesMessagingService : BroadcastReceiver() {

    abstract val smallIcon: Int

    abstract fun defaultNotificationChannelId(context: Context): String

    abstract fun defaultNotificationChannelName(context: Context): String

    abstract fun launcherIntent(context: Context, remoteMessage: RemoteMessage): Intent

    /**
     * Keeps the token as the one Hermes delivers to; apps override to also send it to their
     * own backend.
     */
    open fun sendRegistrationToServer(token: String) {
        registeredToken = token
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { sendRegistrationToServer(it) }
            ACTION_MESSAGE -> showNotification(context, RemoteMessage.fromIntent(intent))
        }
    }

    private fun showNotification(context: Context, remoteMessage: RemoteMessage) {
        val channelId = defaultNotificationChannelId(context)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId, defaultNotificationChannelName(context),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            context, remoteMessage.hashCode(), launcherIntent(context, remoteMessage),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(remoteMessage.title)
            .setContentText(remoteMessage.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(nextNotificationId++, notification)
    }

    companion object {
        const val ACTION_MESSAGE = "com.teldetro.hermes.MESSAGE"
        const val ACTION_NEW_TOKEN = "com.teldetro.hermes.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"

        @Volatile
        var registeredToken: String? = null
            private set

        private var nextNotificationId = 1
    }
}
