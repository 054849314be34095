/*
 * A closed set of ad kinds, each holding an action string.
 */
package hera.models

sealed class AdConfig(val action: String) {
    class InterstitialAd(action: String) : AdConfig(action)
    class RewardedAd(action: String) : AdConfig(action)
    class BannerAd(action: String) : AdConfig(action)
    class NativeAd(action: String) : AdConfig(action)

    override fun toString(): String {
        /**
         * Builds text such as BannerAd(action = home) from the subclass's simple name.
         */
        return "${this::class.java.simpleName}(action = $action)"
    }
}
