/*
 * Builds IntroViewModel for Koin from only two lookups: the event logger and shared preferences.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.ui.intro.IntroViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both types must be resolvable from the scope at the moment this lambda runs.
 */
internal val IntroViewModelDefinition: Function2<Scope, DefinitionParameters, IntroViewModel>
    get() = { scope, params ->
        IntroViewModel(
            scope.get<AppEventsLogger>(),
            scope.get<SharedPreferences>()
        )
    }
