package hera.provider.admost

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.BannerMediationManager
import hera.utils.Loggable

/**
 * One AdMost banner view per action, put in the container once it is ready.
 */
class AdmostBannerManager(private val admostManager: AdmostMediation) : BannerMediationManager, Loggable {

    private val banners = mutableMapOf<String, AdMostView>()

    /** Banner views loaded by load and not shown yet, by action. */
    private val loaded = mutableMapOf<String, View>()

    override fun load(activity: Activity, adId: String, action: String) {
        if (admostManager.initFailed) {
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "init failed"))
            return
        }
        banners.remove(action)?.destroy()
        loaded.remove(action)
        val view = AdMostView(activity, adId, object : AdMostViewListener {
            override fun onReady(network: String?, ecpm: Int, adView: View?) {
                "$action loaded from $network".log()
                adView?.let { loaded[action] = it }
                AdNotifier.publish(AdEvent.AdLoaded(AdConfig.BannerAd(action)))
            }

            override fun onFail(errorCode: Int) {
                "$action failed: $errorCode".log()
                banners.remove(action)
                AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "$errorCode"))
            }

            override fun onClick(network: String?) {
                AdNotifier.publish(AdEvent.AdClicked(AdConfig.BannerAd(action)))
            }
        })
        banners[action] = view
        view.load()
    }

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup) {
        loaded.remove(action)?.let { adView ->
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.removeAllViews()
            container.addView(adView)
            AdNotifier.publish(AdEvent.AdShown(AdConfig.BannerAd(action)))
            return
        }
        if (admostManager.initFailed) {
            "Cannot show banner $action because init failed".log()
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "init failed"))
            return
        }
        banners.remove(action)?.destroy()
        val view = AdMostView(activity, adId, object : AdMostViewListener {
            override fun onReady(network: String?, ecpm: Int, adView: View?) {
                "$action ready from $network".log()
                container.removeAllViews()
                adView?.let { container.addView(it) }
                AdNotifier.publish(AdEvent.AdLoaded(AdConfig.BannerAd(action)))
                AdNotifier.publish(AdEvent.AdShown(AdConfig.BannerAd(action)))
            }

            override fun onFail(errorCode: Int) {
                "$action failed: $errorCode".log()
                banners.remove(action)
                AdNotifier.publish(AdEvent.AdFailed(AdConfig.BannerAd(action), "$errorCode"))
            }

            override fun onClick(network: String?) {
                AdNotifier.publish(AdEvent.AdClicked(AdConfig.BannerAd(action)))
            }
        })
        banners[action] = view
        view.load()
    }

    override fun destroy(action: String) {
        loaded.remove(action)
        banners.remove(action)?.destroy()
    }
}
