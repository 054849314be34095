/*
 * Defines the callbacks for ad events, all with empty defaults, so implementers override only the
 * ones they need. Registration with AdEventNotifier is bound to a lifecycle.
 */
package com.teldetro.aresx.core.events.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import esp.core.ESPListener
import hera.models.AdConfig

internal interface AdListener : ESPListener {
    fun onAdLoaded(config: AdConfig) {}
    fun onAdFailed(config: AdConfig) {}
    fun onAdShown(config: AdConfig) {}
    fun onAdClicked(config: AdConfig) {}
    fun onAdClosed(config: AdConfig) {}
    fun onAdCompleted(config: AdConfig) {}
    fun onAdsReady() {}

    /**
     * When an implementer is added as a lifecycle observer, ON_CREATE registers it and ON_DESTROY
     * removes it, limiting events to that span.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerAdListener() {
        AdEventNotifier.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unRegisterAdListener() {
        AdEventNotifier.removeListener(this)
    }
}
