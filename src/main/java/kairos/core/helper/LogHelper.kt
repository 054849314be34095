package kairos.core.helper

import android.util.Log

/**
 * Logs only while enabled; Kairos enables it in the sandbox environment.
 */
object LogHelper {

    private var isEnabled = false

    fun setLogStatus(enabled: Boolean) {
        isEnabled = enabled
    }

    fun logDebug(tag: String?, message: String?) {
        if (isEnabled) Log.d(tag ?: "Kairos", message ?: "")
    }

    fun logError(tag: String?, message: String?) {
        if (isEnabled) Log.e(tag ?: "Kairos", message ?: "")
    }
}
