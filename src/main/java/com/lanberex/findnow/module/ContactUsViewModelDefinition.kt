/*
 * Gives Koin a recipe for ContactUsViewModel that resolves its settings repository, event logger
 * and shared preferences from whichever scope invokes it.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.SettingsRepository
import com.lanberex.findnow.ui.contactus.ContactUsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Lookups happen each time the lambda is invoked, not when the getter is read, because the getter
 * only returns a fresh lambda.
 */
internal val ContactUsViewModelDefinition: Function2<Scope, DefinitionParameters, ContactUsViewModel>
    get() = { scope, params ->
        ContactUsViewModel(
            scope.get<SettingsRepository>(),
            scope.get<AppEventsLogger>(),
            scope.get<SharedPreferences>()
        )
    }
