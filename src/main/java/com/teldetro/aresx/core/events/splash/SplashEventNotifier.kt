/*
 * Singleton that dispatches each splash event to its SplashListener callback through call:
 * AttributionReady goes to onAttributionReady and LandingReady goes to onPaywallReady.
 */
package com.teldetro.aresx.core.events.splash

import esp.core.ESPNotifier

internal object SplashEventNotifier : ESPNotifier<SplashListener, SplashEvent>() {
    override fun publish(value: SplashEvent) {
        when (value) {
            is SplashEvent.AttributionReady -> {
                call { onAttributionReady() }
            }
            is SplashEvent.LandingReady -> {
                call { onPaywallReady() }
            }
        }
    }
}
