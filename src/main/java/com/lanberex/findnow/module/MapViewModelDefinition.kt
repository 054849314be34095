/*
 * Koin definition for MapViewModel, whose only dependency is the AppEventsLogger.
 */
package com.lanberex.findnow.module

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.ui.map.MapViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The logger comes from the scope, so this relies on a logger definition being registered.
 */
internal val MapViewModelDefinition: Function2<Scope, DefinitionParameters, MapViewModel>
    get() = { scope, params ->
        MapViewModel(
            scope.get<AppEventsLogger>()
        )
    }
