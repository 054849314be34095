package com.lanberex.findnow.utils.helper

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends one-off analytics events that carry no parameters.
 */
object FirebaseEventSender {

    fun sendSingle(eventName: String, context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }
}
