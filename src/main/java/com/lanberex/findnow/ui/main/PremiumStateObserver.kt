/*
 * Reacts to premium-state updates in MainActivity. When account information exists, it shows the
 * banner ad and reloads the profile if there is one. If a deep link is newly active, it also
 * schedules a redirect to the premium screen. A visible SearchFragment is then told the current
 * deep-link flag.
 */
package com.lanberex.findnow.ui.main

import android.os.Handler

import androidx.lifecycle.Observer

import com.lanberex.findnow.data.model.remote.premiumstate.PremiumState
import com.lanberex.findnow.ui.search.SearchFragment
import com.lanberex.findnow.utils.Constants

class PremiumStateObserver(val activity: MainActivity) : Observer<PremiumState> {
    override fun onChanged(it: PremiumState) {
        if (it != null) {
            Constants.accountInformation?.let { information ->
                information.run {
                    activity.showBannerAd("")
                    if (hasProfile)
                        activity.viewModel.getProfile(false)
                    // While isDeeplinkForAdjust stays true, later updates skip this block, so the
                    // 700 ms redirect is not scheduled again.
                    if (!Constants.isDeeplinkForAdjust)
                        Constants.run {
                            isDeeplinkForAdjust = isDeepLinkActive
                            if (isDeeplinkForAdjust) {
                                circleType = "friendship"
                                Handler().postDelayed(PremiumRedirectTask(this@PremiumStateObserver), 700)
                            }
                        }
                }
                (activity.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT") as? SearchFragment)?.let { fragment ->
                    if (fragment.isVisible)
                        fragment.updateDeelinkState(Constants.isDeeplinkForAdjust)
                }
            }
            // This runs for every non-null state, even when accountInformation is null.
            activity.viewModel.apiResponse.value = null
        }
    }
}
