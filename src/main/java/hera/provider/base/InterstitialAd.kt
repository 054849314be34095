/*
 * Abstract base that ties an action string, a generic ad unit and a listener to load, close and
 * failure callbacks that subclasses supply.
 */
package hera.provider.base

abstract class InterstitialAd<AD_UNIT, AD_LISTENER>(
    val action: String,
    val adUnit: AD_UNIT,
    val listener: InterstitialAdListener
) {
    abstract var onLoaded: () -> Unit
    abstract var onClosed: () -> Unit
    abstract var onFailed: () -> Unit

    abstract val failed: Boolean
    abstract val platformListener: AD_LISTENER
}
