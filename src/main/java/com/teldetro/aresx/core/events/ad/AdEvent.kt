/*
 * Defines the ad lifecycle events that AdEventNotifier turns into AdListener callbacks, each
 * carrying the AdConfig it concerns.
 */
package com.teldetro.aresx.core.events.ad

import esp.core.ESPEvent
import hera.models.AdConfig

internal sealed class AdEvent : ESPEvent {
    data class AdLoaded(val config: AdConfig) : AdEvent()
    data class AdFailed(val config: AdConfig) : AdEvent()
    data class AdClosed(val config: AdConfig) : AdEvent()
    data class AdCompleted(val config: AdConfig) : AdEvent()
    data class AdShown(val config: AdConfig) : AdEvent()
    data class AdClicked(val config: AdConfig) : AdEvent()
    /**
     * AdsReady is a singleton with no config, so it signals readiness for all ads rather than one.
     */
    object AdsReady : AdEvent()
}
