package hera.event

import hera.models.AdConfig

sealed class AdEvent {
    object HeraReady : AdEvent()
    data class AdLoaded(val config: AdConfig) : AdEvent()
    data class AdFailed(val config: AdConfig, val errorMessage: String?) : AdEvent()
    data class AdShown(val config: AdConfig) : AdEvent()
    data class AdClicked(val config: AdConfig) : AdEvent()
    data class AdClosed(val config: AdConfig) : AdEvent()
    data class AdCompleted(val config: AdConfig.RewardedAd) : AdEvent()
}
