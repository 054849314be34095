/*
 * Builds the FirebaseAnalytics object for Koin by passing the Android Application held by the
 * resolving scope to provideFirebaseEvent.
 */
package com.lanberex.findnow.module

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseAnalyticsFactory : Function2<Scope, DefinitionParameters, FirebaseAnalytics> {
    override fun invoke(scope: Scope, definition: DefinitionParameters): FirebaseAnalytics {
        // androidApplication() needs the Koin setup to have been given an Android context,
        // otherwise it throws instead of returning a value.
        return provideFirebaseEvent(scope.androidApplication())
    }
}
