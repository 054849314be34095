// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
package admost.sdk.listener

interface AdMostAdListener {
    fun onReady(network: String?, ecpm: Int)
    fun onFail(errorCode: Int)
    fun onDismiss(message: String?)
    fun onShown(network: String?)
    fun onClicked(network: String?)
    fun onComplete(network: String?)
}
