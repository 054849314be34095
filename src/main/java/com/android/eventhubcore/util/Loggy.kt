package com.android.eventhubcore.util

import android.util.Log
import com.android.eventhubcore.data.EventHubEnvironment

/**
 * Logs only in the sandbox environment.
 */
object Loggy {

    private const val TAG = "EventHubCore"
    private var enabled = false

    fun initLoggy(environment: EventHubEnvironment) {
        enabled = environment == EventHubEnvironment.SANDBOX
    }

    fun d(message: String) {
        if (enabled) Log.d(TAG, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        if (enabled) Log.e(TAG, message, throwable)
    }
}
