package hera.provider.dummy

import hera.provider.base.InterstitialAd
import hera.provider.base.InterstitialAdListener

/**
 * Placeholder ad with an empty value and a Unit platform listener. Every listener callback does
 * nothing.
 */
class DummyInterstitialAd : InterstitialAd<Unit, Unit>(
    action = "",
    adUnit = Unit,
    listener = object : InterstitialAdListener {
        override fun onDismiss() {
            // No implementation for dismiss callback
        }

        override fun adOnFailed() {
            // No implementation for failed callback
        }

        override fun adOnScreen(onScreen: Boolean) {
            // No implementation for screen callback
        }
    }
) {
    override val platformListener: Unit = Unit
    // Marked failed from construction; nothing here clears it.
    override val failed: Boolean = true
    // Callbacks default to empty lambdas, so invoking them before reassignment does nothing.
    override var onLoaded: () -> Unit = {}
    override var onClosed: () -> Unit = {}
    override var onFailed: () -> Unit = {}
}
