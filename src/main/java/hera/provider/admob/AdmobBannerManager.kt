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

    /** Actions whose banner load made and no container holds yet. */
    private val preloaded = mutableSetOf<String>()

    override fun load(activity: Activity, adId: String, action: String) {
        if (admobManager.initFailed) {
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "init failed"))
            return
        }
        banners.remove(action)?.destroy()
        val adView = newBanner(activity, adId, action)
        banners[action] = adView
        preloaded.add(action)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup) {
        val preloadedView = banners[action]?.takeIf { preloaded.remove(action) }
        if (preloadedView != null) {
            (preloadedView.parent as? ViewGroup)?.removeView(preloadedView)
            container.removeAllViews()
            container.addView(preloadedView)
            return
        }
        if (admobManager.initFailed) {
            "Cannot show banner $action because init failed".log()
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "init failed"))
            return
        }
        banners.remove(action)?.destroy()
        val adView = newBanner(activity, adId, action)
        banners[action] = adView
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun newBanner(activity: Activity, adId: String, action: String): AdView =
        AdView(activity).apply {
            adSize = AdSize.BANNER
            adUnitId = adId
            adListener = object : AdListener() {
                override fun onAdLoaded() = AdNotifier.publish(AdEvent.AdLoaded(AdConfig.BannerAd(action)))
                override fun onAdFailedToLoad(errorCode: Int) {
                    if (banners[action] === this@apply) preloaded.remove(action)
                    AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "$errorCode"))
                }
                override fun onAdImpression() = AdNotifier.publish(AdEvent.AdShown(AdConfig.BannerAd(action)))
                override fun onAdClicked() = AdNotifier.publish(AdEvent.AdClicked(AdConfig.BannerAd(action)))
                override fun onAdClosed() = AdNotifier.publish(AdEvent.AdClosed(AdConfig.BannerAd(action)))
            }
        }

    override fun destroy(action: String) {
        preloaded.remove(action)
        banners.remove(action)?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
    }
}
