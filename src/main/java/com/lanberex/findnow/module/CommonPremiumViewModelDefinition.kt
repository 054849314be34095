/*
 * Builds a CommonPremiumViewmodel for Koin by pulling its six collaborators from the scope it is
 * resolved in, so each of them must already have a definition reachable from that scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.commonpremium.CommonPremiumViewmodel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are passed by position, so their order here must match the constructor's parameter
 * order.
 */
internal val CommonPremiumViewModelDefinition: Function2<Scope, DefinitionParameters, CommonPremiumViewmodel>
    get() = { scope, params ->
        CommonPremiumViewmodel(
            scope.get<PremiumRepository>(),
            scope.get<ProfileRepository>(),
            scope.get<InitRepository>(),
            scope.get<AppEventsLogger>(),
            scope.get<FirebaseAnalytics>(),
            scope.get<SharedPreferences>()
        )
    }
