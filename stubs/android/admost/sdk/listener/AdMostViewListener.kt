// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
package admost.sdk.listener

import android.view.View

interface AdMostViewListener {
    fun onReady(network: String?, ecpm: Int, adView: View?)
    fun onFail(errorCode: Int)
    fun onClick(network: String?)
}
