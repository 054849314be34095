// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served: its server settings.
package com.teldetro.ploutos.helper

object PloutosServerManager {

    var isDebuggable = false
        private set

    fun setDebuggable(debuggable: Boolean) {
        isDebuggable = debuggable
    }
}
