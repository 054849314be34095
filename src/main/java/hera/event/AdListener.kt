package hera.event

import hera.models.AdConfig

/**
 * Hera's ad callbacks; every one has an empty default, so implementers override what they need.
 */
interface AdListener {
    fun onHeraReady() {}
    fun onAdLoaded(config: AdConfig) {}
    fun onAdFailed(config: AdConfig, message: String?) {}
    fun onAdShown(config: AdConfig) {}
    fun onAdClicked(config: AdConfig) {}
    fun onAdClosed(config: AdConfig) {}
    fun onAdCompleted(config: AdConfig.RewardedAd) {}

    fun addHeraObserver() {
        AdNotifier.addListener(this)
    }

    fun removeHeraObserver() {
        AdNotifier.removeListener(this)
    }
}
