/*
 * Publishes ad events by dispatching each AdEvent to the matching AdListener callback through the
 * inherited call helper. It is a single shared object, so every registered listener receives
 * events from one place.
 */
package com.teldetro.aresx.core.events.ad

import esp.core.ESPNotifier

internal object AdEventNotifier : ESPNotifier<AdListener, AdEvent>() {

    override fun publish(value: AdEvent) {
        // Each subtype maps to its same-named callback with its config, while AdsReady maps to the
        // argument-free onAdsReady.
        when (value) {
            is AdEvent.AdLoaded -> call { onAdLoaded(value.config) }
            is AdEvent.AdFailed -> call { onAdFailed(value.config) }
            is AdEvent.AdClosed -> call { onAdClosed(value.config) }
            is AdEvent.AdClicked -> call { onAdClicked(value.config) }
            is AdEvent.AdShown -> call { onAdShown(value.config) }
            is AdEvent.AdCompleted -> call { onAdCompleted(value.config) }
            is AdEvent.AdsReady -> call { onAdsReady() }
        }
    }
}
