package com.lanberex.findnow.data.repository

import android.content.SharedPreferences
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.modelforpost.SubsPostModel
import com.lanberex.findnow.ui.splash.SubscriptionCallback
import com.lanberex.findnow.utils.helper.PreferenceHelper

class PremiumRepository(val apiService: RetrofitService, val pref: SharedPreferences) :
    BaseRepository() {

    fun subscription(postModel: SubsPostModel) {
        apiService.subscription(postModel).enqueue(SubscriptionCallback(this))
    }

    // Clears the stored session data when the server rejects the token
    fun checkIfAuthError(apiError: ApiError) {
        if (apiError.errorCode.equals(ApiConstants.AUTH_ERROR_CODE)) {
            PreferenceHelper.set(pref, "PREF_KEY_FOR_TOKEN", "")
            PreferenceHelper.set(pref, "PREF_KEY_PHONE_NUMBER", "")
            PreferenceHelper.set(pref, "PREF_KEY_FOR_GUID", "")
            PreferenceHelper.set(pref, "PREF_KEY_PROFILE", "")
            PreferenceHelper.set(pref, "PREF_KEY_PROFILE_IMAGE_URL", "")
            deleteToken()
        }
    }
}
