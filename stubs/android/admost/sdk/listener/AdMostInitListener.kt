// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
package admost.sdk.listener

interface AdMostInitListener {
    fun onInitCompleted()
    fun onInitFailed(errorCode: Int)
}
