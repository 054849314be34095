/*
 * Looks up an AppEventsLogger from the root scope of the host component's Koin container each time
 * it is invoked.
 */
package com.lanberex.findnow.base

import android.content.ComponentCallbacks
import com.facebook.appevents.AppEventsLogger
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppEventsLoggerInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The qualifier and parameter definition pass through unchanged, and the result is typed Any,
     * so callers must cast it.
     */
    override operator fun invoke() = callbacks.getKoin().rootScope.get<Any>(AppEventsLogger::class, qualifier, function)
}
