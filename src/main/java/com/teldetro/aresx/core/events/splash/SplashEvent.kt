/*
 * Two argument-free splash events that SplashEventNotifier turns into listener callbacks.
 */
package com.teldetro.aresx.core.events.splash

import esp.core.ESPEvent

internal sealed class SplashEvent : ESPEvent {
    object LandingReady : SplashEvent()
    object AttributionReady : SplashEvent()
}
