// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
// A load ends at once with no fill; show reports a failure.
package admost.sdk

import admost.sdk.base.AdMost
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostFullScreenCallBack
import android.app.Activity

class AdMostInterstitial(
    private val activity: Activity,
    val zoneId: String,
    listener: AdMostAdListener?,
) {
    private var listener: AdMostAdListener? = listener

    val isLoaded: Boolean = false

    var isLoading: Boolean = false
        private set

    fun setListener(listener: AdMostFullScreenCallBack?) {
        this.listener = listener
    }

    fun refreshAd(autoShow: Boolean) {
        isLoading = true
        activity.runOnUiThread {
            isLoading = false
            listener?.onFail(AdMost.AD_ERROR_NO_FILL)
        }
    }

    @JvmOverloads
    fun show(tag: String? = null) {
        listener?.onFail(AdMost.AD_ERROR_NO_FILL)
    }

    fun destroy() {
        listener = null
    }
}
