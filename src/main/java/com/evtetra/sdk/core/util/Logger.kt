package com.evtetra.sdk.core.util

import android.util.Log

object Logger {
    private const val TAG = "EvteTra"
    private var enabled = false

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    fun debug(message: String?) {
        if (enabled) Log.d(TAG, message.orEmpty())
    }

    fun error(message: String?) {
        if (enabled) Log.e(TAG, message.orEmpty())
    }
}
