/*
 * Splash callbacks that default to no-ops, so implementers override only what they need. As a
 * lifecycle observer, an implementer registers itself with SplashEventNotifier on ON_CREATE and
 * unregisters on ON_DESTROY.
 */
package com.teldetro.aresx.core.events.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import esp.core.ESPListener

internal interface SplashListener : ESPListener {
    fun onAttributionReady() = Unit
    fun onPaywallReady() = Unit

    /**
     * These annotated hooks run only if the implementer is added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerAttributionListener() {
        SplashEventNotifier.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unRegisterAttributionListener() {
        SplashEventNotifier.removeListener(this)
    }
}
