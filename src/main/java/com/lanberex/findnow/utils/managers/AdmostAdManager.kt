/*
 * Keeps one AdMost interstitial behind a companion-held singleton. start creates the ad object and
 * the preference store on first use, and showAd then either shows the ad, starts a load, or skips
 * it. Whether ads run comes from Constants.adInfo. The time of the last completed ad, saved in
 * preferences, spaces shows by the configured interval. A pending show request passes from showAd
 * to the listener's onReady through shouldShow. Skips, load failures and dismissals report through
 * mAdInterface.onFinished, so callers should set the interface before showAd.
 */
package com.lanberex.findnow.utils.managers

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.orhanobut.logger.Logger
import com.lanberex.findnow.ui.dialog.advertisement.AdInterface
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import java.util.concurrent.TimeUnit

class AdmostAdManager private constructor(){
    private val TAG : Class<AdmostAdManager> = AdmostAdManager::class.java
    /**
     * Null until an Activity builds it, and null again after a failure or dismissal, so the next
     * showAd or start creates a new one.
     */
    internal var interstitialAd: AdMostInterstitial?=null
    var pref : SharedPreferences? = null
    var mAdInterface : AdInterface? = null
    /**
     * Set when showAd finds the ad missing or still loading, so that onReady shows it once it is
     * ready. It is cleared when the ad appears.
     */
    var shouldShow = false

    fun isAdEnabled(): Boolean {
        return isAdEnabledFromServer()
    }

    internal fun isAdEnabledFromServer(): Boolean {
        // A missing adInfo or status counts as disabled.
        return Constants.adInfo?.status ?: false
    }

    private fun initSettings(context: Context) {
        pref = PreferenceHelper.customPrefs(context, "PREF_FOR_FINDNOW")
    }

    private fun initAdObject(context: Context?){

        Logger.d( " Admost initAdObject interstitialAd ")
        // Without a unit id no ad is created, and interstitialAd stays null.
        if(Constants.admostUnit.isEmpty()){
            return
        }
        // Only an Activity can build the interstitial, so the application context that getInstance
        // gets leaves it to showAd. The activity is also captured for showing the ad from onReady,
        // and is let go once the ad fails or is dismissed.
        val activity = context as? Activity ?: return
        interstitialAd = AdMostInterstitial(activity, Constants.admostUnit,
                object : AdMostAdListener {
                    override fun onReady(network: String?, ecpm: Int) {
                        Logger.d( " Admost onReady ${network}")
                        if(shouldShow){
                            // This goes back through showAd, so the enabled and interval checks
                            // run again against the captured context before anything is shown.
                            showAd(context)
                            shouldShow = false
                        }
                    }

                    override fun onFail(error: Int) {
                        Logger.d( " Admost LoadFailed ${error}")
                        // The object is released before notifying, so a showAd call made from the
                        // callback starts a fresh load instead of reusing the failed object.
                        releaseAdObject()
                        mAdInterface?.onFinished(false,"Admost")
                    }

                    override fun onComplete(network: String?) {
                        Logger.d( " Admost onComplete ${network}")
                        // The timestamp is written on completion, not when the ad is shown, so the
                        // interval is measured from here.
                        saveLastAdShowedTime()
                    }

                    override fun onDismiss(message: String?) {
                        Logger.d( " Admost onDismissss ${message}")
                        releaseAdObject()
                        mAdInterface?.onFinished(true,"Admost")
                    }

                    override fun onClicked(network: String?) {
                        Logger.d( " Admost onClicked ${network}")
                    }

                    override fun onShown(network: String?) {
                        shouldShow = false
                        Logger.d( " Admost onShown ${network}")
                    }
                })
        interstitialAd?.refreshAd(false)
    }

    private fun releaseAdObject() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

    private fun saveLastAdShowedTime(){
        pref?.apply {
            PreferenceHelper.set(this, "PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis())
        }
    }

    private fun lastShowedTimeIsLongerThanFifteenSecond(checkInterval : Boolean): Boolean {
        if(!checkInterval){
            return true
        }


        // With no saved time, or no preferences yet, this reads as 0L.
        val lastShowedTime  = pref?.getLong("PREF_KEY_AD_SHOWED_TIME",0L)?:0L


        // The interval is read in seconds from the server settings, with 15 used when adInfo or
        // its interval is null.
        return AppUtils.calculatePassedTime(lastShowedTime,TimeUnit.SECONDS,Constants.adInfo?.interval ?: 15)
    }

    fun showAd(context: Context, checkInterval: Boolean = true) {
        // A disabled ad or a too-early call still reports finished with true, so the caller
        // carries on as if the ad had been dismissed.
        if (!isAdEnabled() || !lastShowedTimeIsLongerThanFifteenSecond(checkInterval)) {
            mAdInterface?.onFinished(true,"Admost")
            return
        }

        try {
            // A loaded ad is shown at once, and its result arrives later through onDismiss.
            if (interstitialAd != null && interstitialAd!!.isLoaded) {
                interstitialAd?.show()
                return
            }else if(interstitialAd == null || !interstitialAd!!.isLoading) {
                Logger.d( " Admost  nterstitialAd == null || !interstitialAd!!.isLoading) {")
                shouldShow = true
                initAdObject(context)
                return
            }else if(interstitialAd?.isLoading == true){
                shouldShow = true
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun setInterface(adInterface: AdInterface) {
        mAdInterface = adInterface
    }

    companion object{
         private val ourInstance : AdmostAdManager = AdmostAdManager()
        fun getInstance(context: Context) :AdmostAdManager {
            // Each call reruns start, so the ad object and preferences are retried until both
            // exist.
            start(context)
            return Companion.ourInstance
        }

        fun start(context: Context) {
            if(Companion.ourInstance.interstitialAd == null) {
                Companion.ourInstance.initAdObject(context)
            }

            if(Companion.ourInstance.pref == null) {
                Companion.ourInstance.initSettings(context)
            }
        }
        var shouldGoToNextActivity = false
    }
}
