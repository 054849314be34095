// Stand-in for SoLoader (com.facebook.soloader), React Native's native library loader: there are no native
// libraries here, so init only keeps the application context.
package com.facebook.soloader

import android.content.Context

object SoLoader {

    @Volatile
    var applicationContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context, nativeExopackage: Boolean) {
        applicationContext = context.applicationContext
    }
}
