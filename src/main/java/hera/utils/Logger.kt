/*
 * Writes to android.util.Log only while debuggable is true; it starts false and can be set only
 * within the module.
 */
package hera.utils

import android.util.Log

object Logger {

    internal var debuggable: Boolean = false

    @JvmOverloads
    fun log(tag: String, message: String?, tr: Throwable? = null) {
        if (debuggable) Log.d(tag, message, tr)
    }

    @JvmOverloads
    fun err(tag: String, message: String?, tr: Throwable? = null) {
        if (debuggable) Log.e(tag, message, tr)
    }

}
