/*
 * Koin recipe for GuideViewModel that resolves the guide repository, PermissionManager, event
 * logger and shared preferences from the scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.GuideRepository
import com.lanberex.findnow.ui.guide.GuideViewModel
import com.lanberex.findnow.utils.helper.PermissionManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * If any of these four types has no definition visible from the scope, the lookup fails when the
 * view model is requested, not when the module is loaded.
 */
internal val GuideViewModelDefinition: Function2<Scope, DefinitionParameters, GuideViewModel>
    get() = { scope, params ->
        GuideViewModel(
            scope.get<GuideRepository>(),
            scope.get<PermissionManager>(),
            scope.get<AppEventsLogger>(),
            scope.get<SharedPreferences>()
        )
    }
