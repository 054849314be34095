/*
 * Keeps one shared interstitial ad and decides when to show it. getInstance or start lazily
 * creates the ad, begins loading it, and opens the preference file that stores the last close
 * time. showAd shows a loaded ad when Constants.showAdd forces it, or when the server enables ads
 * and the interval has passed. If the ad is not loaded, it marks shouldShow so onAdLoaded retries;
 * if showing is not allowed, it reports onFinished(true) at once. setInterface must be called
 * before showAd for results to reach a caller.
 */
package com.lanberex.findnow.utils.managers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.orhanobut.logger.Logger
import com.lanberex.findnow.ui.dialog.advertisement.AdInterface
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import com.lanberex.findnow.utils.helper.PreferenceHelper.get
import com.lanberex.findnow.utils.helper.PreferenceHelper.set
import java.util.concurrent.TimeUnit

class AdmobManager {

    internal var interstitialAd: InterstitialAd?= null
    var mAdInterface : AdInterface?= null
    var shouldShow = false
    var pref : SharedPreferences?= null

    companion object {
        //push a static instance variable
        private val ourInstance = AdmobManager()

        /**
         * Each call only fills in what is missing, so later calls reuse the ad from the first call
         * and the context its listener captured.
         */
        fun getInstance(context: Context): AdmobManager {
            start(context)
            return ourInstance
        }

        fun start(context: Context){
            if (ourInstance.interstitialAd==null){
                ourInstance.initAdObject(context)
            }
            if (ourInstance.pref==null){
                ourInstance.initSettings(context)
            }
        }
    }

    private fun isAdEnabled(): Boolean {
        return isAdEnabledFromServer()
    }

    private fun isAdEnabledFromServer(): Boolean {
        return Constants.adInfo?.status ?: false
    }

    /**
     * Ad object creation and loading
     */
    private fun initAdObject(context: Context) {
        Answers.getInstance().logCustom(CustomEvent("Admob Ad - Connection request"))
        interstitialAd = InterstitialAd(context)
        interstitialAd?.adUnitId = Constants.admobUnitKey
        interstitialAd?.adListener = object : AdListener() {
            // Saving the time before notifying means the interval check counts from when the user
            // closed the ad.
            override fun onAdClosed() {
                saveLastAdShowedTime()
                mAdInterface?.onFinished(true, "Admob")
            }

            override fun onAdLoaded() {
                // Clearing the flag first keeps a later load from showing again; showAd then
                // checks all its conditions again.
                if (shouldShow){
                    shouldShow=false
                    showAd(context)
                }
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Logger.e("Admob onAdOpened: ")
                shouldShow=false
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Logger.e("Admob onAdFailedToLoad: $errorCode")
                Answers.getInstance().logCustom(CustomEvent("Admob Ad - Eror $errorCode"))
                mAdInterface?.onFinished(false, "Admob")
            }
        }
        interstitialAd?.loadAd(builder().build())
    }

    private fun builder(): AdRequest.Builder {
        return AdRequest.Builder()
    }

    fun showAd(context: Context, checkInterval : Boolean=true) {
        // With no ad yet, this only starts creation and loading and returns without calling
        // onFinished.
        if (interstitialAd==null){
            start(context)
            return
        }
        // A forced showAdd bypasses both the server flag and the interval, and it is cleared below
        // once a loaded ad is scheduled.
        if (Constants.showAdd || (isAdEnabled() && lastShowedTimeIsLongerThanFifteenSecond(checkInterval))) {
            if (interstitialAd?.isLoaded == true) {
                Constants.showAdd = false
                // Handler() binds to the calling thread's Looper, so showAd must run on a thread
                // that has one. After 1300 ms the activity and landing state are checked again; if
                // either check fails, the caller is told to continue instead.
                Handler().postDelayed({
                    if (AdUtils.activityCheck() && !Constants.landingState)
                        interstitialAd?.show()
                    else
                        mAdInterface?.onFinished(true, "Admob")
                }, 1300)
            } else if (interstitialAd?.isLoading==false){
                shouldShow=true
                interstitialAd?.loadAd(builder().build())
            } else if (interstitialAd?.isLoading==true) shouldShow=true
        } else mAdInterface?.onFinished(true, "Admob")
    }

    /**
     * Save/Load and check last showed time -- SHARED PREFERENCES
     */
    private fun initSettings(context : Context){
        pref = PreferenceHelper.customPrefs(context, "PREF_FOR_FINDNOW")
    }

    private fun saveLastAdShowedTime() {
        pref?.set("PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis())
    }

    private fun lastShowedTimeIsLongerThanFifteenSecond(checkInterval : Boolean= true): Boolean {
        if (!checkInterval) return true
        // Passes the stored close time, which is 0 when none was saved, and the server interval in
        // seconds, or 15 if adInfo is missing.
        val passed = AppUtils.calculatePassedTime(pref?.get<Long>("PREF_KEY_AD_SHOWED_TIME", 0L) ?:0, TimeUnit.SECONDS, Constants.adInfo?.interval ?: 15)
        return passed
    }

    fun setInterface(adInterface: AdInterface){
        this.mAdInterface = adInterface
    }

    fun changePriorty(){
        Constants.adInfo?.interstitial?.admob?.priority=6
    }

    fun destroyMananger(){
        // The preference file is kept, so a later start only recreates and reloads the ad.
        if (interstitialAd!=null) interstitialAd=null
        this.mAdInterface = null
    }

}
