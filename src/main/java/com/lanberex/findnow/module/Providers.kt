package com.lanberex.findnow.module

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Facebook event logger bound to the application.
 */
internal fun provideFbEventLogger(application: Application): AppEventsLogger = AppEventsLogger.newLogger(application)

/**
 * The application's Firebase Analytics instance.
 */
internal fun provideFirebaseEvent(application: Application): FirebaseAnalytics = FirebaseAnalytics.getInstance(application)
