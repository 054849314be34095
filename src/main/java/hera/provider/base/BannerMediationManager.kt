package hera.provider.base

import android.app.Activity
import android.view.ViewGroup

interface BannerMediationManager {
    fun show(activity: Activity, adId: String, action: String, container: ViewGroup)

    fun destroy(action: String)
}
