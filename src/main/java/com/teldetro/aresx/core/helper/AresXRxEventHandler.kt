/*
 * Bridges ad SDK callbacks into the app's event stream. An anonymous AdListener turns each
 * callback into the matching AdEvent and publishes it on AdEventNotifier. Creating an instance
 * registers that listener through addHeraObserver, so forwarding starts once the handler is
 * injected.
 */
package com.teldetro.aresx.core.helper

import hera.event.AdListener
import hera.models.AdConfig

import com.teldetro.aresx.core.events.ad.AdEvent
import com.teldetro.aresx.core.events.ad.AdEventNotifier

import javax.inject.Inject

class AresXRxEventHandler @Inject constructor(
    private val fbLogger: FirebaseLogger,

    ) {

    /**
     * Each override calls super before publishing, so any default handling in the interface still
     * runs; the published event carries the same config the SDK reported.
     */
    private val heraAdListener = object : AdListener {
        override fun onHeraReady() {
            super.onHeraReady()
            AdEventNotifier.publish(AdEvent.AdsReady)
        }

        override fun onAdShown(config: AdConfig) {
            super.onAdShown(config)
            AdEventNotifier.publish(AdEvent.AdShown(config))
        }

        override fun onAdCompleted(config: AdConfig.RewardedAd) {
            super.onAdCompleted(config)
            AdEventNotifier.publish(AdEvent.AdCompleted(config))
        }

        override fun onAdClicked(config: AdConfig) {
            super.onAdClicked(config)
            AdEventNotifier.publish(AdEvent.AdClicked(config))
        }

        override fun onAdClosed(config: AdConfig) {
            super.onAdClosed(config)
            AdEventNotifier.publish(AdEvent.AdClosed(config))
        }

        // The failure message is dropped here; only the config reaches AdEvent.AdFailed, so
        // subscribers cannot see why the ad failed.
        override fun onAdFailed(config: AdConfig, message: String?) {
            super.onAdFailed(config, message)
            AdEventNotifier.publish(AdEvent.AdFailed(config))
        }

        override fun onAdLoaded(config: AdConfig) {
            super.onAdLoaded(config)
            AdEventNotifier.publish(AdEvent.AdLoaded(config))
        }
    }

    /**
     * Registration happens in init, so building the handler is what starts forwarding.
     */
    init {
        kairosEventBus()
        heraAdListener.addHeraObserver()
    }

    private fun kairosEventBus() {

    }
}
