package com.evtetra.sdk.callreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.evtetra.sdk.core.util.Logger

/**
 * Hears incoming calls; while the flash-call screen is shown it hands the caller number to it
 * through the app-local "PHONE_NUMBER_FILTER" broadcast.
 */
class CallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        @Suppress("DEPRECATION")
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        if (state == TelephonyManager.EXTRA_STATE_RINGING && !number.isNullOrEmpty() && isFlashCallFragmentAdded) {
            Logger.debug("Incoming flash call")
            context.sendBroadcast(
                Intent(ACTION_PHONE_NUMBER)
                    .setPackage(context.packageName)
                    .putExtra(EXTRA_PHONE_NUMBER, number)
            )
        }
    }

    companion object {
        const val ACTION_PHONE_NUMBER = "PHONE_NUMBER_FILTER"
        const val EXTRA_PHONE_NUMBER = "PHONE_NUMBER"

        @Volatile
        private var isFlashCallFragmentAdded = false

        fun setFlashCallFragmentIsAdded(isAdded: Boolean) {
            isFlashCallFragmentAdded = isAdded
        }
    }
}
