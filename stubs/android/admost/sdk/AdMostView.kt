// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
// A banner or native load ends at once with no fill; a native view keeps the binder it was given.
package admost.sdk

import admost.sdk.base.AdMost
import admost.sdk.listener.AdMostViewListener
import android.app.Activity

class AdMostView(
    private val activity: Activity,
    val zoneId: String,
    private var listener: AdMostViewListener?,
    val binder: AdMostViewBinder? = null,
) {
    fun load() {
        activity.runOnUiThread { listener?.onFail(AdMost.AD_ERROR_NO_FILL) }
    }

    fun destroy() {
        listener = null
    }
}
