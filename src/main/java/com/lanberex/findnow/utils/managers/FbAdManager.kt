/*
 * Runs one shared Facebook interstitial ad. The companion's start creates the ad object and the
 * preferences store only when they are missing. The listener set in initAdObject handles loading,
 * showing and errors, and reports back through mAdInterface.onFinished with a success flag and
 * "Facebook". If no ad is loaded yet, showAd sets shouldShow so that onAdLoaded shows the ad once
 * it arrives. Dismissal stores the show time that later gates showAd, while errors destroy the ad
 * object and update the priority counter.
 */
package com.lanberex.findnow.utils.managers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.orhanobut.logger.Logger
import com.lanberex.findnow.ui.dialog.advertisement.AdInterface
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import com.lanberex.findnow.utils.helper.PreferenceHelper.get
import com.lanberex.findnow.utils.helper.PreferenceHelper.set
import java.util.concurrent.TimeUnit

class FbAdManager {

    internal var interstitialAd: InterstitialAd? = null

    var pref: SharedPreferences? = null
    var mAdInterface: AdInterface? = null
    /**
     * Set when showAd finds no loaded ad. It is cleared once the ad is displayed or once
     * onAdLoaded has shown it.
     */
    var shouldShow: Boolean = false

    private val isAdEnabled: Boolean
        get() {
            return isAdEnabledFromServer
        }

    private val isAdEnabledFromServer: Boolean
        get() {
            return Constants.adInfo?.status ?: false
        }

    fun initAdObject(context: Context) {
        interstitialAd = InterstitialAd(context, Constants.facebookPlacement)
        Answers.getInstance().logCustom(CustomEvent("Facebook Ad - Connection request"))
        interstitialAd?.setAdListener(object : InterstitialAdListener {

            override fun onInterstitialDisplayed(ad: Ad) {
                shouldShow = false
                Logger.d(TAG + "onInterstitialDisplayed:  ")
            }

            // Starts reloading right away so the next showAd finds a ready ad, and records the
            // time that the interval check reads.
            override fun onInterstitialDismissed(ad: Ad) {
                interstitialAd?.loadAd()
                saveLastAdShowedTime()
                mAdInterface?.onFinished(true, "Facebook")
            }

            override fun onError(ad: Ad, adError: AdError) {
                Answers.getInstance().logCustom(CustomEvent("Facebook Ad - ${adError.errorMessage}-${adError.errorCode}"))
                changePriority()
                // Nulls interstitialAd, so the next showAd or getInstance goes through start and
                // builds a fresh ad object.
                destroyManager()
                mAdInterface?.onFinished(false, "Facebook")
            }

            override fun onAdLoaded(ad: Ad) {
                if (AdUtils.activityCheck()) {
                    if (shouldShow) {
                        showAd(context)
                        shouldShow = false
                    }
                    Logger.d(TAG + "onAdLoaded: ")
                }
            }

            override fun onAdClicked(ad: Ad) {}

            override fun onLoggingImpression(ad: Ad) {}
        })
        interstitialAd?.loadAd()
    }

    /**
     * Increments a shared counter on each call until it reads 3. Calls made at 3 set the facebook
     * interstitial priority to 6 instead. Starting from 0, three calls reach 3, and from the
     * fourth call on the priority is set.
     */
    fun changePriority() {
        when {
            Constants.facebookChangePriorityCounter == 3 -> Constants.adInfo?.interstitial?.facebook?.priority = 6
            else -> {
                var count = Constants.facebookChangePriorityCounter
                count++
                Constants.facebookChangePriorityCounter = count
            }
        }
    }

    fun showAd(context: Context, checkInterval : Boolean = true) {
        if (interstitialAd == null) {
            start(context)
            return
        }
        // A landing state returns without calling onFinished.
        if (Constants.landingState) return
        // A true showAdd skips both the enabled check and the interval check. Otherwise, with
        // interval 15 and the last show 10 s ago, the caller gets onFinished(true) and no ad is
        // shown.
        if (!Constants.showAdd) {
            if (!isAdEnabled || !lastShowedTimeIsLongerThanFifteenSecond(checkInterval)) {
                mAdInterface?.onFinished(true, "Facebook")
                return
            }
        }
        try {
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                mAdInterface?.showLoading()
                // Clears the bypass so that it applies to this one show.
                Constants.showAdd = false
                // Checks the activity and landing state again, since either can change during the
                // 1300 ms loading delay.
                Handler().postDelayed({
                    if (AdUtils.activityCheck() && !Constants.landingState)
                        interstitialAd?.show()
                    else
                        mAdInterface?.onFinished(true, "Facebook")
                }, 1300)
            } else {
                // Show as soon as the ad finishes loading
                shouldShow = true
            }

        } catch (e: Exception) {
            mAdInterface?.onFinished(false, "Facebook")
            changePriority()
            e.printStackTrace()
        }

    }

    private fun initSettings(context: Context) {
        pref = PreferenceHelper.customPrefs(context, "PREF_FOR_FINDNOW")
    }

    private fun saveLastAdShowedTime() {
        pref?.set("PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis())
    }

    /**
     * A false checkInterval always passes. A missing stored time is read as 0L, and a missing
     * server interval defaults to 15 seconds.
     */
    private fun lastShowedTimeIsLongerThanFifteenSecond(checkInterval : Boolean): Boolean {
        if (!checkInterval) return true
        val lastAdShowedTime = pref?.get("PREF_KEY_AD_SHOWED_TIME", 0L)
        return AppUtils.calculatePassedTime(
            lastAdShowedTime ?: 0L,
            TimeUnit.SECONDS,
            Constants.adInfo?.interval ?: 15
        )
    }

    fun setInterface(adInterface: AdInterface) {
        mAdInterface = adInterface
    }

    fun destroyManager() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

    companion object {

        private val TAG = FbAdManager::class.java.simpleName
        fun getInstance(context: Context): FbAdManager {
            start(context)
            return ourInstance
        }

        fun start(context: Context) {
            // Fills only what is null, so repeated calls keep the existing ad object and
            // preferences.
            if (ourInstance.interstitialAd == null)
                ourInstance.initAdObject(context)
            if (ourInstance.pref == null)
                ourInstance.initSettings(context)
        }

        private val ourInstance = FbAdManager()

        var shouldGoToNextActivity: Boolean = false
    }

}
