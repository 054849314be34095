/*
 * Turns lifecycle events into flags in Constants: creation marks a first create and clears
 * onBackground, start sets onForeground, and stop sets onBackground only when FindNowApplication
 * reports no visible activity.
 */
package com.lanberex.findnow.services

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.orhanobut.logger.Logger
import com.lanberex.findnow.FindNowApplication
import com.lanberex.findnow.utils.Constants

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Logger.d("FindNowApplication: App in foreground")
        Constants.onForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        Logger.d("FindNowApplication: App in background")
        // Stop sets onBackground only if no activity is visible at that moment.
        if (!FindNowApplication.isActivityVisible()) {
            Constants.onBackground = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Constants.firstAppCreate = true
        // Clearing onBackground here means each create starts with it false.
        Constants.onBackground = false
        Logger.d("FindNowApplication:  onCreate")
    }
}
