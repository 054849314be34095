/*
 * Abstract base like InterstitialAd, but it takes a RewardedAdListener and adds an onCompleted
 * callback that subclasses must also define.
 */
package hera.provider.base

abstract class RewardedAd<AD_UNIT, AD_LISTENER>(
    val action: String,
    val adUnit: AD_UNIT,
    val listener: RewardedAdListener
) {
    abstract var onLoaded: () -> Unit
    abstract var onClosed: () -> Unit
    abstract var onFailed: () -> Unit
    abstract var onCompleted: () -> Unit


    abstract val failed: Boolean
    abstract val platformListener: AD_LISTENER
}
