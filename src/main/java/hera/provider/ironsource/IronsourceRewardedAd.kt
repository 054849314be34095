/*
 * Adapts the shared RewardedAd base to IronSource with Unit for both platform type parameters; the
 * failure flag starts false, and every callback, including onCompleted, starts as a no-op.
 */
package hera.provider.ironsource

import hera.provider.base.RewardedAd
import hera.provider.base.RewardedAdListener

class IronsourceRewardedAd(action: String, listener: RewardedAdListener) :
    RewardedAd<Unit, Unit>(action, Unit, listener) {
    override var failed: Boolean = false
    override val platformListener: Unit
        get() = Unit
    override var onLoaded: () -> Unit = {}
    override var onClosed: () -> Unit = {}
    override var onFailed: () -> Unit = {}
    override var onCompleted: () -> Unit = {}
}
