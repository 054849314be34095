package hera.provider.admost

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.HeraBinder
import hera.provider.base.NativeMediationManager
import hera.utils.Loggable

/**
 * AdMost native ads per action, laid out by AdMost with the binder's native layout.
 */
class AdmostNativeManager(private val admostManager: AdmostMediation) :
    NativeMediationManager<AdMostView>, Loggable {

    override val nativeAds: MutableMap<String, AdMostView> = mutableMapOf()

    override fun show(activity: Activity, adId: String, action: String, container: ViewGroup, binder: HeraBinder) {
        if (admostManager.initFailed || binder.nativeBinder == null) {
            AdNotifier.publish(
                AdEvent.AdFailed(
                    AdConfig.NativeAd(action),
                    if (binder.nativeBinder == null) "no native layout in binder" else "init failed",
                )
            )
            return
        }
        nativeAds.remove(action)?.destroy()
        val layout = binder.nativeBinder
        val adMostBinder = AdMostViewBinder.Builder(layout.layoutId).apply {
            layout.titleId?.let { titleId(it) }
            layout.textId?.let { textId(it) }
            layout.callToActionId?.let { callToActionId(it) }
            layout.iconImageId?.let { iconImageId(it) }
            layout.mainImageId?.let { mainImageId(it) }
            layout.backImageId?.let { backImageId(it) }
            layout.attributionId?.let { attributionId(it) }
            layout.privacyIconId?.let { privacyIconId(it) }
            isRoundedMode(layout.isRoundedMode)
            isFixed(layout.isFixed)
        }.build()
        val view = AdMostView(activity, adId, object : AdMostViewListener {
            override fun onReady(network: String?, ecpm: Int, adView: View?) {
                container.removeAllViews()
                adView?.let { container.addView(it) }
                AdNotifier.publish(AdEvent.AdLoaded(AdConfig.NativeAd(action)))
                AdNotifier.publish(AdEvent.AdShown(AdConfig.NativeAd(action)))
            }

            override fun onFail(errorCode: Int) {
                "$action failed: $errorCode".log()
                nativeAds.remove(action)
                AdNotifier.publish(AdEvent.AdFailed(AdConfig.NativeAd(action), "$errorCode"))
            }

            override fun onClick(network: String?) {
                AdNotifier.publish(AdEvent.AdClicked(AdConfig.NativeAd(action)))
            }
        }, adMostBinder)
        nativeAds[action] = view
        view.load()
    }

    override fun destroy(action: String) {
        nativeAds.remove(action)?.destroy()
    }
}
