/*
 * Adapts the shared InterstitialAd base to IronSource with Unit for both platform type parameters;
 * the failure flag starts false and every callback starts as a no-op.
 */
package hera.provider.ironsource

import hera.provider.base.InterstitialAd
import hera.provider.base.InterstitialAdListener

class IronsourceInterstitialAd(action: String, listener: InterstitialAdListener) :
    InterstitialAd<Unit, Unit>(action, Unit, listener) {
    override var failed: Boolean = false
    override val platformListener: Unit
        get() = Unit
    override var onLoaded: () -> Unit = {}
    override var onClosed: () -> Unit = {}
    override var onFailed: () -> Unit = {}
}
