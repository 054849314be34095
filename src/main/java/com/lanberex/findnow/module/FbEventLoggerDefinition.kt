/*
 * Koin definition for the Facebook AppEventsLogger, the type that several view model definitions
 * request.
 */
package com.lanberex.findnow.module

import com.facebook.appevents.AppEventsLogger

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs the Android application registered with Koin at startup, or androidApplication() throws.
 */
internal val FbEventLoggerDefinition: Function2<Scope, DefinitionParameters, AppEventsLogger>
    get() = { scope, params ->
        provideFbEventLogger(scope.androidApplication())
    }
