package hera.provider.base

import android.app.Activity
import android.view.ViewGroup

/**
 * AD_VIEW is the provider's native ad object kept per action.
 */
interface NativeMediationManager<AD_VIEW> {
    val nativeAds: Map<String, AD_VIEW>

    fun show(activity: Activity, adId: String, action: String, container: ViewGroup, binder: HeraBinder)

    fun destroy(action: String)
}
