// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), which is not served: it loads no ads and reports so through its listeners.
package com.ironsource.mediationsdk.logger

class IronSourceLogger {
    enum class IronSourceTag {
        API,
        ADAPTER_API,
        CALLBACK,
        ADAPTER_CALLBACK,
        NETWORK,
        INTERNAL,
        NATIVE,
    }
}
