/*
 * Backs a guide screen about contacts access. It logs a content view to analytics, builds the
 * screen text from the localization map, and records in SharedPreferences that the contacts step
 * is done. It also starts a background contacts load and decides whether an interstitial ad may be
 * shown. The ad check depends on the timestamp that saveLastAdShowedTime writes, so that method
 * should be called after each ad is shown.
 */
package com.lanberex.findnow.ui.guide

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.lanberex.findnow.data.model.screenmodels.GuideScreenModel
import com.lanberex.findnow.data.repository.GuideRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PermissionManager
import com.lanberex.findnow.utils.helper.PreferenceHelper

import java.util.Date
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.custom.async

class GuideViewModel(
    private val guideRepository: GuideRepository
    , private val permissionManager: PermissionManager
    , private val logger: AppEventsLogger
    , private val pref: SharedPreferences
) :
        ViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isStateSavedToPref: MutableLiveData<Boolean> = MutableLiveData()
    val guideScreenModel = MutableLiveData<GuideScreenModel>()
    val terms: MutableLiveData<String> = MutableLiveData()
    val permissionForReadContacts: MutableLiveData<Boolean> = MutableLiveData()
    var adHasLoaded : Boolean = false
        private set

    /**
     * permissionForReadContacts is posted and reaches observers later on the main thread, while
     * isStateSavedToPref is set at once. Observers of the saved state can therefore fire first,
     * and this must run on the main thread.
     */
    fun setIsOpenedBefore() {
        permissionForReadContacts.postValue(true)
        PreferenceHelper.set(pref, "PREF_KEY_GET_CONTACTS_IS_DONE", true)
        isStateSavedToPref.value = true
    }

    fun getAllContacts() {
        // Anko's async runs the repository load on a background thread, and this method hands back
        // no result.
        async {
            guideRepository.getContactList()
        }
    }

    fun setGuideScreenModel() {
        // If either analytics call throws IllegalStateException, only the logging stops. The
        // screen model is still built below.
        try {
            Answers.getInstance().logContentView(ContentViewEvent().putContentName("Intro Contact"))
            val bundle = Bundle()
            bundle.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Intro Contact")
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
        } catch (e: IllegalStateException) {
            Log.i("dfafafafasf", "asdasdasdasdasdsa")
        }


        // Each text is null if the localization map is null or lacks that key.
        guideScreenModel.value = GuideScreenModel(Constants.localizationMap?.get(LocalizationConstants.getContactTitle),
                Constants.localizationMap?.get(LocalizationConstants.getContactDescription),
                Constants.localizationMap?.get(LocalizationConstants.getContactButtonConfirm),
                Constants.localizationMap?.get(LocalizationConstants.getContactButtonDismiss))

        // Loading is cleared only after the model is set, so observers have data once the spinner
        // goes away.
        isLoading.value = false
    }

    fun changePermissionStatus(permissionName: String, permissionStatus: Int) {
        permissionManager.changePermissionStatus(permissionName, permissionStatus)
    }

    fun loadAd(mInterstitialAd : InterstitialAd){
        try {
            // A new request starts only when the ad is neither loading nor loaded, which avoids
            // duplicate requests. Any exception is printed, not rethrown.
            if (mInterstitialAd.isLoading.not() && mInterstitialAd.isLoaded.not()) {
                val adRequest = AdRequest.Builder()
                        .build()
                mInterstitialAd.loadAd(adRequest)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun saveLastAdShowedTime(){
        PreferenceHelper.set(pref, "PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis())
    }

    fun lastShowedTimeIsLongerThanFifteenSecond(): Boolean{
        // If no ad was ever shown, the fallback 0L makes the elapsed time huge, so the result
        // depends only on the status.
        val lastTimeAsLong = pref.getLong("PREF_KEY_AD_SHOWED_TIME", 0L)
        return calculatePassedTimeAsSecond(lastTimeAsLong)
    }

    // Interval falls back to 15 seconds and status to disabled when no ad info is available
    fun calculatePassedTimeAsSecond(lastTimeAsLong: Long) : Boolean{
        val diffInMs : Long = Date().time - lastTimeAsLong
        val diffInSec  = TimeUnit.MILLISECONDS.toSeconds(diffInMs)
        val timeFromServer = Constants.adInfo?.interval ?: 15
        val status = Constants.adInfo?.status ?: false
        // For example, with the default 15-second interval, an ad shown 10,000 ms ago gives 10 and
        // false. An ad shown 20,000 ms ago gives 20, which is true only when the status is
        // enabled.
        return diffInSec >= timeFromServer && status
    }


}
