/*
 * Backs an intro screen by turning button taps and results into LiveData signals the UI observes:
 * screen texts, loading state, ad requests, navigation and a web page to open. The dismiss button
 * sets isContinueBtnClicked, then either asks for an ad through showAdLiveData or navigates
 * directly, and stores the intro-done flag in preferences. onFinish receives the ad outcome;
 * success navigates only if dismiss started the flow. handleActivityResult reacts only to request
 * code 921.
 */
package com.lanberex.findnow.ui.intro

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.model.screenmodels.IntroScreenModel
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper

class IntroViewModel (private val logger: AppEventsLogger, private val pref: SharedPreferences): ViewModel() {

    /**
     * Set only by handleActivityResult for code 921; while true, setIntroScreenModel leaves
     * isLoading untouched.
     */
    var isCameWithResult = false
    /**
     * True after dismiss, false after the privacy-terms tap; it gates both the preference write
     * and navigation in onFinish.
     */
    var isContinueBtnClicked = false
    val isStateSavedToPref: MutableLiveData<Boolean> = MutableLiveData()
    val isContinueBtn : MutableLiveData<Boolean> = MutableLiveData()
    val introScreenModel : MutableLiveData<IntroScreenModel> = MutableLiveData()
    val goNextActivityLiveData : MutableLiveData<Boolean> = MutableLiveData()
    val startWebActivityLiveData : MutableLiveData<String> = MutableLiveData()
    val failState: MutableLiveData<Boolean> = MutableLiveData()
    val showAdLiveData : MutableLiveData<String> = MutableLiveData()
    var isLoading : MutableLiveData<Boolean> = MutableLiveData()

    fun setIsOpenedBefore() {
        // Writes the intro-done flag only when the dismiss flow set isContinueBtnClicked.
        if(isContinueBtnClicked){
            PreferenceHelper.set(pref, "PREF_KEY_INTRO_IS_DONE", true)
            isStateSavedToPref.value = true
        }
    }

    fun setIntroScreenModel(){
        introScreenModel.value = IntroScreenModel(
                Constants.localizationMap?.get(LocalizationConstants.introInfoTitle),
                Constants.localizationMap?.get(LocalizationConstants.introInfoDescription),
                Constants.localizationMap?.get(LocalizationConstants.introInfoButtonConfirm),
                Constants.localizationMap?.get(LocalizationConstants.introInfoTerms),
                Constants.localizationMap?.get(LocalizationConstants.getContactButtonDismiss),
                Constants.localizationMap?.get(LocalizationConstants.introYellowText),
                Constants.localizationMap?.get(LocalizationConstants.introRedText)
        )
        if(!isCameWithResult) isLoading.value = false
        // An IllegalStateException from either analytics call skips the rest and is reported by
        // posting true to failState.
        try {
            Answers.getInstance().logContentView(ContentViewEvent()
                    .putContentName("Intro Info"))
            val params = Bundle()
            params.putString("fb_mobile_content_view", "Intro Info")
            logger.logEvent("fb_mobile_content_view", params)
        }catch (e: IllegalStateException){
            failState.postValue(true)
        }
    }

    fun continueBtnClicked(){
        isContinueBtn.value = true
    }
    fun dismissBtnClicked(){
        isLoading.value = true
        isContinueBtnClicked = true
        if(AdUtils.isIntroActivityEnabled()){
            showAdLiveData.value = ""
        }else{
            goNextActivityLiveData.value = true
        }
        // Runs after isContinueBtnClicked is set, so the flag is saved.
        setIsOpenedBefore()
    }

    fun premiumDetailClicked(){
        isLoading.value = true
        isContinueBtnClicked = false
        // If the map or key is missing, nothing is emitted and isLoading stays true.
        Constants.localizationMap?.get(LocalizationConstants.settingsItemPrivacyTerms)
                ?.let { startWebActivityLiveData.value = it }
    }

    fun onFinish(isSuccess:Boolean,triedAd : String){
        isLoading.value = false
        if(isSuccess){
            if(isContinueBtnClicked)
                goNextActivityLiveData.value = true
        }else{
            showAdLiveData.value = triedAd
        }
    }

    fun handleActivityResult(requestCode: Int ){
        // Any other request code is ignored.
        if(requestCode == 921){
            isCameWithResult = true
            if(AdUtils.isIntroActivityEnabled()){
                showAdLiveData.value = ""
            }else{
                isLoading.value = false
            }
        }
    }
}
