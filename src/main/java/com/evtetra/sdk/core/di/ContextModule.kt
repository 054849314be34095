package com.evtetra.sdk.core.di

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object ContextModule {
    private var appContext: Context? = null

    fun load(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** Throws until EvteTra.init has loaded the context. */
    fun provideContext(): Context =
        appContext ?: throw IllegalStateException("EvteTra.init must be called first")
}
