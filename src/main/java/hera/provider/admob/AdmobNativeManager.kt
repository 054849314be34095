package hera.provider.admob

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.HeraBinder
import hera.provider.base.NativeMediationManager
import hera.utils.Loggable

/**
 * AdMob native ads, laid out with the binder's AdMob layout, whose root is a UnifiedNativeAdView.
 */
class AdmobNativeManager(private val admobManager: AdmobMediation) :
    NativeMediationManager<UnifiedNativeAd>, Loggable {

    override val nativeAds: MutableMap<String, UnifiedNativeAd> = mutableMapOf()

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup, binder: HeraBinder) {
        val admobBinder = binder.admobBinder
        if (admobManager.initFailed || admobBinder == null) {
            AdNotifier.publish(
                AdEvent.AdFailed(
                    AdConfig.NativeAd(action),
                    if (admobBinder == null) "no AdMob layout in binder" else "init failed",
                )
            )
            return
        }
        AdLoader.Builder(activity, adId)
            .forUnifiedNativeAd { ad ->
                nativeAds.remove(action)?.destroy()
                nativeAds[action] = ad
                val adView = LayoutInflater.from(activity)
                    .inflate(admobBinder.layoutId, container, false) as UnifiedNativeAdView
                admobBinder.titleId?.let { id ->
                    adView.findViewById<TextView>(id)?.let { it.text = ad.headline; adView.headlineView = it }
                }
                admobBinder.textId?.let { id ->
                    adView.findViewById<TextView>(id)?.let { it.text = ad.body; adView.bodyView = it }
                }
                admobBinder.callToActionId?.let { id ->
                    adView.findViewById<Button>(id)?.let { it.text = ad.callToAction; adView.callToActionView = it }
                }
                admobBinder.iconImageId?.let { id ->
                    adView.findViewById<ImageView>(id)?.let { it.setImageDrawable(ad.icon?.drawable); adView.iconView = it }
                }
                adView.setNativeAd(ad)
                container.removeAllViews()
                container.addView(adView)
                AdNotifier.publish(AdEvent.AdShown(AdConfig.NativeAd(action)))
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() = AdNotifier.publish(AdEvent.AdLoaded(AdConfig.NativeAd(action)))
                override fun onAdFailedToLoad(errorCode: Int) =
                    AdNotifier.publish(AdEvent.AdFailed(AdConfig.NativeAd(action), "$errorCode"))
                override fun onAdClicked() = AdNotifier.publish(AdEvent.AdClicked(AdConfig.NativeAd(action)))
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun destroy(action: String) {
        nativeAds.remove(action)?.destroy()
    }
}
