// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), which is not served: it loads no ads and reports so through its listeners.
package com.ironsource.mediationsdk.logger

fun interface LogListener {
    fun onLog(tag: IronSourceLogger.IronSourceTag, message: String, logLevel: Int)
}
