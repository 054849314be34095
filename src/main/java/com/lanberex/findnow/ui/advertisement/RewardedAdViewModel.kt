/*
 * Holds the state that RewardedAdActivity observes and runs the steps it triggers. These steps are
 * checking whether rewarded video is enabled, choosing AdMost keys from Constants.adInfo,
 * recording when an ad was last shown, and sending the gift subscription request.
 * DoGiftSubscribeCallback writes the reply to that request back into the LiveData fields here.
 */
package com.lanberex.findnow.ui.advertisement

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanberex.findnow.data.model.remote.modelforpost.GiftSubsForRaitingModel
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper

class RewardedAdViewModel(
    private val premiumRepository: PremiumRepository,
    private val initRepository: InitRepository,
    private val pref: SharedPreferences
) : ViewModel() {
    val rewardedAdStatus = MutableLiveData<Boolean>()
    var rewardedUnitKey = ""
    var rewardedInitKey = ""
    var showBtnClicked = false
    val isLoading = MutableLiveData<Boolean>()
    val apiFailure = MutableLiveData<String>()
    val apiError = MutableLiveData<String>()
    val subsResponse = MutableLiveData<Int>()


    fun doGiftSubscription() {
        // Loading is shown before the request is sent. The show time is saved here as well as on
        // dismissal, so either path records it.
        isLoading.value = true
        val giftSubsModel =
            GiftSubsForRaitingModel(
                "rewardedAd",
                0
            )
        saveLastAdShowedTime()
        premiumRepository.apiService.giftSubscribe(giftSubsModel).enqueue(
            DoGiftSubscribeCallback(
                premiumRepository,
                this
            )
        )
    }

    fun getRewardedVideoStatus() {
        // rewardedAdStatus is only ever set to true, so observers get a value only when AdUtils
        // reports rewarded video as enabled.
        if (AdUtils.getRewardedVideoStatus()) rewardedAdStatus.value = true
    }

    // Falls back to default keys when the server sent no rewarded ad info
    fun setRewardedVideDetails() {
        rewardedInitKey = Constants.adInfo?.rewardedAd?.initKey ?: "YOUR_ADMOB_APP_ID"
        // Only the first unit id is used. An empty list makes firstOrNull return null, so it takes
        // the fallback too.
        rewardedUnitKey = Constants.adInfo?.rewardedAd?.unitId?.firstOrNull() ?: "YOUR_ADMOST_ZONE_ID"
    }

    fun saveLastAdShowedTime(){
        // Stores wall-clock milliseconds under this preference key, overwriting the previous time.
        PreferenceHelper.set(pref, "PREF_KEY_AD_SHOWED_TIME",System.currentTimeMillis())
    }

}
