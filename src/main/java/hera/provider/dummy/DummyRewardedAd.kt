package hera.provider.dummy

import hera.provider.base.RewardedAd
import hera.provider.base.RewardedAdListener

/**
 * Placeholder rewarded ad with an empty value and a Unit platform listener. Every listener
 * callback, including onComplete, does nothing.
 */
class DummyRewardedAd : RewardedAd<Unit, Unit>(
    action = "",
    adUnit = Unit,
    listener = object : RewardedAdListener {
        override fun onComplete() {
            // No implementation for complete callback
        }

        override fun onDismiss() {
            // No implementation for dismiss callback
        }

        override fun adOnScreen(onScreen: Boolean) {
            // No implementation for screen callback
        }
    }
) {
    override val platformListener: Unit = Unit
    // Marked failed from construction; nothing here clears it.
    override val failed: Boolean = true
    // Empty lambdas by default, so calling them before reassignment does nothing.
    override var onCompleted: () -> Unit = {}
    override var onLoaded: () -> Unit = {}
    override var onClosed: () -> Unit = {}
    override var onFailed: () -> Unit = {}
}
