/*
 * Dagger module supplying app-wide singletons built from the Context: a named SharedPreferences
 * file, a Facebook event logger and the Firebase Analytics instance.
 */
package com.lanberex.findnow.di.module

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanberex.findnow.utils.helper.PreferenceHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideSharedPref(context: Context): SharedPreferences =
                PreferenceHelper.customPrefs(context, "PREF_FOR_FINDNOW")

    @Provides
    @Singleton
    fun provideFbEventLogger(context: Context): AppEventsLogger {
        // The SDK is set up on demand, so the logger can be created even when startup has not
        // initialized it.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context)
        }
        return AppEventsLogger.newLogger(context)
    }
    @Provides
    @Singleton
    fun provideFirebaseEvent(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }


}
