/*
 * Runs a two-step flow for a screen: verify a code, then load the profile. It publishes the
 * results through LiveData. doVerfiicationKit posts the code and, on a result, stores the phone
 * number and calls getProfileInfo. getProfileInfo fetches the profile, sets
 * Constants.profileDetails, caches the profile as JSON and then posts the verify result to
 * apiResponse. Server-reported errors go to apiError and transport failures to apiFailure. The
 * token field is shared: the verification step fills it from preferences, and the profile step may
 * replace it before sending.
 */
package com.lanberex.findnow.ui.profile.showcreate

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.modelforpost.EvteTraPostModel
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.remote.profile.VerifyResponse
import com.lanberex.findnow.data.model.remote.profile.VerifyResult
import com.lanberex.findnow.data.model.screenmodels.ShowCreateScreenModel
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper.get
import com.lanberex.findnow.utils.helper.PreferenceHelper.set

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * pref holds the stored token and the cached profile, logger receives Facebook view events, and
 * profileRepository supplies the API service, the shared error object and error-body parsing.
 */
class ShowCreateProfileViewModel(private val pref: SharedPreferences, private val logger: AppEventsLogger, private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * Set true when a request starts and false when the request produces a result, an error or a
     * failure.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiFailure: MutableLiveData<String> = MutableLiveData()
    var fbTokenError: MutableLiveData<String> = MutableLiveData()
    var apiError: MutableLiveData<ApiError> = MutableLiveData()
    /**
     * Receives the VerifyResult from verification, but only after the profile call has stored its
     * data, so observers can read the cached profile when it fires.
     */
    var apiResponse: MutableLiveData<VerifyResult> = MutableLiveData()
    /**
     * Shared between the two requests; getProfileInfo sends whatever value is here unless an
     * account token overrides it.
     */
    var token = ""
    var showCreateScreenModel: MutableLiveData<ShowCreateScreenModel> = MutableLiveData()

    /**
     * Returns without sending anything if the preference lookup yields null.
     */
    fun doVerfiicationKit(verificationCode: String) {
        isLoading.value = true
        val token: String? = pref.get("PREF_KEY_FOR_TOKEN", "")
        if (token != null) {
            this.token = token
            profileRepository.apiService.evteTra(EvteTraPostModel(verificationCode))
                    .enqueue(object : Callback<VerifyResponse> {
                        override fun onResponse(call: Call<VerifyResponse>?, response: Response<VerifyResponse>?) {
                            // A null response is ignored, so no LiveData changes.
                            if (response == null) return
                            if (response.isSuccessful) {
                                // A body with a result counts as success; the return skips the
                                // error-code check below.
                                response.body()?.result?.let { result ->
                                    isLoading.value = false
                                    // The phone number is stored before the profile request
                                    // starts, and the profile response may later overwrite it.
                                    setPhoneNumberToPref(result.msisdn)
                                    getProfileInfo(result)
                                    Answers.getInstance().logCustom(CustomEvent("Evtetra-doverify-Success"))
                                    return
                                }
                                // Reached only when there is no result. The error is written into
                                // the repository's single apiError object and that same instance
                                // is posted. A body with neither a result nor an errorCode posts
                                // nothing.
                                response.body()?.meta?.errorCode?.let { errorCode ->
                                    profileRepository.apiError.errorCode = errorCode
                                    profileRepository.apiError.errorMessage = response.body()?.meta?.errorMessage
                                    val error = profileRepository.apiError
                                    Answers.getInstance().logCustom(CustomEvent("Evtetra-doverify-error"))
                                    isLoading.value = false
                                    apiError.value = error
                                }
                            } else {
                                // The error body is either an ApiError or a usable verify result
                                val errorBody = profileRepository.parseErrorBody(response)
                                // The error is passed to the repository's auth check before it is
                                // posted.
                                if (errorBody is ApiError) {
                                    profileRepository.checkIfAuthError(errorBody)
                                    Answers.getInstance().logCustom(CustomEvent("Evtetra-doverify-error"))
                                    isLoading.value = false
                                    apiError.value = errorBody
                                } else {
                                    // Relies on parseErrorBody returning a VerifyResult whenever
                                    // it isn't an ApiError; any other type throws
                                    // ClassCastException here.
                                    val result = errorBody as VerifyResult
                                    isLoading.value = false
                                    setPhoneNumberToPref(result.msisdn)
                                    getProfileInfo(result)
                                    Answers.getInstance().logCustom(CustomEvent("Evtetra-doverify-Success"))
                                }
                            }
                        }

                        // A null throwable leaves every LiveData untouched.
                        override fun onFailure(call: Call<VerifyResponse>?, t: Throwable?) {
                            if (t != null) {
                                Answers.getInstance().logCustom(CustomEvent("Evtetra-doverify-error"))
                                isLoading.value = false
                                apiFailure.value = t.localizedMessage
                            }
                        }
                    })
        }
    }

    /**
     * Takes the verify result only to pass it on to apiResponse once the profile is stored.
     */
    fun getProfileInfo(verifyResult: VerifyResult) {
        Logger.d("SHOWCREATEgetProfileInfo")
        val accountInfo = Constants.accountInformation
        // A non-null account token replaces the shared token field for this and later calls.
        if (accountInfo != null && accountInfo.token != null) {
            // Without an account token, the request uses the stored token that
            // doVerfiicationKit put in the token field.
            token = accountInfo.token as String
        }
        // Set true again because doVerfiicationKit cleared it just before calling this method.
        isLoading.value = true
        profileRepository.apiService.getProfile(token)
                .enqueue(object : Callback<ProfileDetailResponse> {
                    override fun onResponse(call: Call<ProfileDetailResponse>?, response: Response<ProfileDetailResponse>?) {
                        if (response == null) return
                        if (response.isSuccessful) {
                            response.body()?.result?.let { result ->
                                result.profileResult?.phoneNumber?.let { phoneNumber ->
                                    profileRepository.pref.set("PREF_KEY_PHONE_NUMBER", phoneNumber)
                                }
                                // body() was already checked non-null inside this let, so the !!
                                // relies on it returning the same body again.
                                val body = response.body()!!
                                // Stored globally, so other screens can read the profile without a
                                // new request.
                                Constants.profileDetails = body.result
                                val profile = body.result.profileResult

                                // A result with no profileResult leaves the previously cached
                                // profile in preferences.
                                if (profile != null) {
                                    cacheProfileResult(profile)
                                }
                                apiResponse.value = verifyResult
                                isLoading.value = false
                                return
                            }
                            // Same handling as in verification: the shared repository error object
                            // is filled in and posted, and nothing is posted if errorCode is null.
                            response.body()?.meta?.errorCode?.let { errorCode ->
                                profileRepository.apiError.errorCode = errorCode
                                profileRepository.apiError.errorMessage = response.body()?.meta?.errorMessage
                                val error = profileRepository.apiError
                                isLoading.value = false
                                apiError.value = error
                            }
                        } else {
                            // The error body is either an ApiError or a usable profile response
                            val errorBody = profileRepository.parseErrorBody(response)
                            if (errorBody is ApiError) {
                                profileRepository.checkIfAuthError(errorBody)
                                isLoading.value = false
                                apiError.value = errorBody
                            } else {
                                // Assumes a non-ApiError body is a ProfileDetailResponse; this
                                // branch does not store the phone number, unlike the success
                                // branch.
                                val body = errorBody as ProfileDetailResponse
                                Constants.profileDetails = body.result
                                val profile = body.result.profileResult

                                if (profile != null) {
                                    cacheProfileResult(profile)
                                }
                                apiResponse.value = verifyResult
                                isLoading.value = false
                            }
                        }
                    }

                    // Unlike the verification failure, this posts even when t is null, which sends
                    // a null message to apiFailure.
                    override fun onFailure(call: Call<ProfileDetailResponse>?, t: Throwable?) {
                        isLoading.value = false
                        apiFailure.value = t?.localizedMessage
                    }
                })
    }

    fun cacheProfileResult(profileResult: ProfileResult) {
        // Serializes against the declared ProfileResult type, so the JSON holds only that type's
        // fields.
        val profileResultString: String = Gson().toJson(profileResult, ProfileResult::class.java)
        pref.set("PREF_KEY_PROFILE", profileResultString)
    }

    fun setPhoneNumberToPref(phone: String?) {
        pref.set("PREF_KEY_PHONE_NUMBER", phone)
    }

    /**
     * Logs the view to both Answers and the Facebook logger, then posts the localized title and
     * create-button text.
     */
    fun setShowCreateScreenModel() {
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Show Create Profile Tab"))
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Show Create Profile Tab")
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

        // If localizationMap is null or lacks a key, the matching field is null.
        showCreateScreenModel.value = ShowCreateScreenModel(Constants.localizationMap?.get(LocalizationConstants.profileNullTitle),
                Constants.localizationMap?.get(LocalizationConstants.profileNullButtonCreate))
    }
}
