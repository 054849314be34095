package hera.provider.dummy

import android.app.Activity
import android.view.ViewGroup
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.HeraBinder
import hera.provider.base.NativeMediationManager

/**
 * Used when no mediation is configured: no native ad is shown, and each request is reported failed.
 */
object DefaultNativeManager : NativeMediationManager<Unit> {

    override val nativeAds: Map<String, Unit> = emptyMap()

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup, binder: HeraBinder) {
        container.removeAllViews()
        AdNotifier.publish(AdEvent.AdFailed(AdConfig.NativeAd(action), "No ad provider"))
    }

    override fun destroy(action: String) {
        AdNotifier.publish(AdEvent.AdClosed(AdConfig.NativeAd(action)))
    }
}
