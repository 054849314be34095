package hera.provider.dummy

import android.app.Activity
import android.view.ViewGroup
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.BannerMediationManager

/**
 * Used when no mediation is configured: no banner is shown, and each request is reported failed.
 */
object DefaultBannerManager : BannerMediationManager {

    override fun load(activity: Activity, adId: String, action: String) {
        AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "No ad provider"))
    }

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup) {
        container.removeAllViews()
        AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "No ad provider"))
    }

    override fun destroy(action: String) {
        AdNotifier.publish(AdEvent.AdClosed(AdConfig.BannerAd(action)))
    }
}
