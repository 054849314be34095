package hera.provider.admob

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.BannerMediationManager
import hera.utils.Loggable

/**
 * One AdMob banner per action, shown in the container given for it.
 */
class AdmobBannerManager(private val admobManager: AdmobMediation) : BannerMediationManager, Loggable {

    private val banners = mutableMapOf<String, AdView>()

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup) {
        if (admobManager.initFailed) {
            "Cannot show banner $action because init failed".log()
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "init failed"))
            return
        }
        banners.remove(action)?.destroy()
        val adView = AdView(activity).apply {
            adSize = AdSize.BANNER
            adUnitId = adId
            adListener = object : AdListener() {
                override fun onAdLoaded() = AdNotifier.publish(AdEvent.AdLoaded(AdConfig.BannerAd(action)))
                override fun onAdFailedToLoad(errorCode: Int) =
                    AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "$errorCode"))
                override fun onAdImpression() = AdNotifier.publish(AdEvent.AdShown(AdConfig.BannerAd(action)))
                override fun onAdClicked() = AdNotifier.publish(AdEvent.AdClicked(AdConfig.BannerAd(action)))
                override fun onAdClosed() = AdNotifier.publish(AdEvent.AdClosed(AdConfig.BannerAd(action)))
            }
        }
        banners[action] = adView
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun destroy(action: String) {
        banners.remove(action)?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
    }
}
