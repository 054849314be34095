// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
// Init completes (there is nothing to start); an empty app id fails it.
package admost.sdk.base

import admost.sdk.listener.AdMostInitListener
import android.app.Activity

class AdMost private constructor() {

    var configuration: AdMostConfiguration? = null
        private set

    var currentActivity: Activity? = null
        private set

    @JvmOverloads
    fun init(configuration: AdMostConfiguration, listener: AdMostInitListener? = null) {
        if (configuration.appId.isNullOrEmpty()) {
            listener?.onInitFailed(AD_ERROR_INVALID_APP_ID)
            return
        }
        this.configuration = configuration
        listener?.onInitCompleted()
    }

    fun onStart(activity: Activity) {
        currentActivity = activity
    }

    fun onResume(activity: Activity) {
        currentActivity = activity
    }

    fun onPause(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    fun onStop(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    fun isInitCompleted(): Boolean = configuration != null

    companion object {
        const val AD_ERROR_NO_FILL = 400
        const val AD_ERROR_INVALID_APP_ID = 300

        private val instance = AdMost()

        @JvmStatic
        fun getInstance(): AdMost = instance
    }
}
