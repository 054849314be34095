package hera.provider.base

import android.app.Activity
import android.view.ViewGroup

interface BannerMediationManager {
    /** Loads the action's banner ahead of show; reports AdLoaded or AdFailed. */
    fun load(activity: Activity, adId: String, action: String)

    fun show(activity: Activity, adId: String, action: String, container: ViewGroup)

    fun destroy(action: String)
}
