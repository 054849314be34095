/*
 * Builds the launch intent for incoming push messages and records refreshed push tokens. If the
 * message's hermes entry yields a Desk360 ticket id, the intent comes from Desk360Helper.
 * Otherwise the intent opens SplashActivity with every data entry as an extra. A new token goes to
 * the superclass first and then into Cache.fcmToken.
 */
package com.lanberex.findnow.service

import android.content.Context
import android.content.Intent

import com.lanberex.findnow.R
import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.utils.Desk360Helper
import com.lanberex.findnow.view.activity.splash.SplashActivity
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.hermes.common.model.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AppMessagingService : Hilt_AppMessagingService() {

    @Inject
    lateinit var cache: Cache

    @Inject
    lateinit var desk360Helper: Desk360Helper

    override val smallIcon: Int = R.drawable.exo_notification_small_icon

    override fun defaultNotificationChannelId(context: Context) =
        context.getString(R.string.default_notification_channel_id)

    override fun defaultNotificationChannelName(context: Context) =
        context.getString(R.string.default_notification_channel_name)

    override fun launcherIntent(context: Context, remoteMessage: RemoteMessage): Intent {
        val data = remoteMessage.data

        // Support ticket notifications open the Desk360 screen instead of the app
        Desk360SDK.getTicketId(data["hermes"])?.let {
            return desk360Helper.desk360Intent(context, it)
        }

        return Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Copies each payload key and value into an extra so SplashActivity can read it, and
            // an empty payload gives a plain launch.
            for (s in data.keys) {
                putExtra(s, data[s])
            }
        }
    }

    override fun sendRegistrationToServer(token: String) {
        super.sendRegistrationToServer(token)
        // This runs after the superclass call, so Cache gets the token only once that call
        // returns.
        cache.fcmToken = token
    }
}
