/*
 * Drives the invite and request screens. It builds their localized text models, logs screen views
 * and invites to Answers and the Facebook logger, and sends a follow request for phoneNo. A
 * successful follow calls getFollows, which reloads the profile with the token stored in
 * SharedPreferences and publishes it through apiResponse. The network calls share isLoading,
 * apiError and apiFailure, and every callback clears isLoading before it publishes a result.
 * Preferences also hold the profile cache and the time the last rate or invite prompt was sent,
 * which the duration check reads.
 */
package com.lanberex.findnow.ui.invitation

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.InviteEvent
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.modelforpost.FollowUserPost
import com.lanberex.findnow.data.model.remote.modelforpost.RatePostModel
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResult
import com.lanberex.findnow.data.model.screenmodels.InviteScreenModel
import com.lanberex.findnow.data.model.screenmodels.RequestScreenModel
import com.lanberex.findnow.data.remote.RemoteDataSource
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper

import java.util.concurrent.TimeUnit

/**
 * The repositories run the network calls, logger records Facebook events, and pref is read
 * directly for the phone number, the token and the prompt time, and is also written through
 * PreferenceHelper.
 */
class SendInvitationViewModel(private val followRepository: FollowRepository,
                              private val profileRepository: ProfileRepository,
                              val logger: AppEventsLogger,
                              private val pref: SharedPreferences
) : ViewModel() {
    /**
     * The screen models are posted with postValue, which can be called from any thread but reaches
     * observers later; the network callbacks instead set value directly, which updates observers
     * at once but must run on the main thread.
     */
    var inviteScreenModel: MutableLiveData<InviteScreenModel> = MutableLiveData()
    var requestScreenModel: MutableLiveData<RequestScreenModel> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var rateUs: MutableLiveData<Boolean> = MutableLiveData()

    var user: SearchResult? = null
    /**
     * Only the successful-follow branch sets this, always to true; nothing in this class resets it
     * to false.
     */
    var hasFollowed = false
    var apiFailure: MutableLiveData<String> = MutableLiveData()
    var apiError: MutableLiveData<ApiError> = MutableLiveData()
    var apiResponse: MutableLiveData<ProfileResult> = MutableLiveData()
    var apiRateResponse: MutableLiveData<Meta> = MutableLiveData()

    /**
     * The caller must set phoneNo before sendFollowRequest, and invitationUrl and replaceKey
     * before getInvitationText, because both methods read them as they stand.
     */
    var phoneNo = ""
    var invitationUrl = ""
    var replaceKey = ""

    fun setInviteScreenModel() {
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName("Send Invitation Tab")
                .putCustomAttribute("isInvitationOrRequest", "invite")
        )
        val params = Bundle()
        params.putString("isInvitationOrRequest", "invite")
        logger.logEvent("fb_mobile_content_view", params)
        // Every field is looked up in the shared localization map, so a field is null when the map
        // is missing or has no entry for its key.
        inviteScreenModel.postValue(InviteScreenModel(
            Constants.localizationMap?.get(LocalizationConstants.inviteInvitationTitle),
            Constants.localizationMap?.get(LocalizationConstants.inviteMainDescription),
            Constants.localizationMap?.get(LocalizationConstants.inviteButton),
            Constants.localizationMap?.get(LocalizationConstants.inviteShareText),
            Constants.localizationMap?.get(LocalizationConstants.introYellowText),
            Constants.localizationMap?.get(LocalizationConstants.introRedText))
        )
    }

    /**
     * Returns null when the share text is missing.
     */
    fun getInvitationText(): String? {
        val shareText = Constants.localizationMap?.get(LocalizationConstants.inviteShareText)
        // Every occurrence of replaceKey is replaced. For example, with the text "Join at KEY",
        // replaceKey "KEY" and invitationUrl "X", the result is "Join at X".
        return shareText?.replace(replaceKey, invitationUrl)
    }

    /**
     * This mirrors setInviteScreenModel but tags the analytics events "request" and builds a
     * ten-field RequestScreenModel, which adds the success and error titles and buttons.
     */
    fun setRequestScreenModel() {
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName("Send Invitation Tab")
                .putCustomAttribute("isInvitationOrRequest", "request")
        )
        val params = Bundle()
        params.putString("isInvitationOrRequest", "request")
        logger.logEvent("fb_mobile_content_view", params)
        requestScreenModel.postValue(
            RequestScreenModel(
                Constants.localizationMap?.get(LocalizationConstants.requestTitle),
                Constants.localizationMap?.get(LocalizationConstants.requestMainDescription),
                Constants.localizationMap?.get(LocalizationConstants.requestDescription),
                Constants.localizationMap?.get(LocalizationConstants.requestButton),
                Constants.localizationMap?.get(LocalizationConstants.requestRequestSuccessfullTitle),
                Constants.localizationMap?.get(LocalizationConstants.requestRequestSuccessfullButton),
                Constants.localizationMap?.get(LocalizationConstants.requestRequestErrorTitle),
                Constants.localizationMap?.get(LocalizationConstants.requestRequestErrorButton),
                Constants.localizationMap?.get(LocalizationConstants.introYellowText),
                Constants.localizationMap?.get(LocalizationConstants.introRedText)
            )
        )
    }

    fun sendFollowRequest() {
        // Only signed-up users with a profile name can send follow requests
        val name = Constants.profileDetails?.profileResult?.name
        if (name.isNullOrEmpty())
            return

        // Nothing is sent, and isLoading stays unchanged, when the account information or its
        // token is absent.
        Constants.accountInformation?.let {
            it.token?.let { t ->
                isLoading.value = true
                followRepository.followUserRequest(
                    FollowUserPost("followUser", phoneNo, AppUtils.countryCode, Constants.circleType),
                    object : RemoteDataSource.RemoteRequestCallback<Meta> {
                        override fun onSuccess(
                            body: Meta?,
                            authKey: String?,
                            hasFollowed: Boolean?
                        ) {
                            isLoading.value = false
                            // Only a status of exactly "OK" counts as success; any other
                            // successful response just clears the loading flag and publishes
                            // nothing.
                            if (body?.responseStatus?.status == "OK"){
                                this@SendInvitationViewModel.hasFollowed = true
                                // After a successful follow the profile is reloaded, so observers
                                // of apiResponse receive the updated data.
                                getFollows()
                            }

                        }

                        override fun onFail(errorType: ApiError?) {
                            isLoading.value = false
                            errorType?.let {
                                // A null error type is dropped, so observers receive only non-null
                                // ApiError values.
                                apiError.value = it
                            }
                        }

                        override fun onFailure(throwable: Throwable?) {
                            isLoading.value = false
                            apiFailure.value = "send follow request error"
                        }
                    }
                )
            }
        }
    }

    /**
     * The phone number and token come from SharedPreferences, not from
     * Constants.accountInformation. An empty or missing stored phone number stops the call before
     * isLoading is set.
     */
    fun getFollows() {
        Logger.d("SENDINVgetProfileInfo")
        pref.getString("PREF_KEY_PHONE_NUMBER", "")?.let { num ->
            if (num.isEmpty())
                return

            // The token defaults to an empty string and is not checked, so the request is still
            // made when no token has been saved.
            pref.getString("PREF_KEY_FOR_TOKEN", "")?.let { tokenID ->
                isLoading.value = true

                profileRepository.getProfileResult(
                    tokenID,
                    object : RemoteDataSource.RemoteRequestCallback<ProfileResult> {

                        override fun onSuccess(
                            body: ProfileResult?,
                            authKey: String?,
                            hasFollowed: Boolean?
                        ) {
                            isLoading.value = false

                            // The body is published even when it is null.
                            apiResponse.value = body
                        }

                        override fun onFail(errorType: ApiError?) {
                            isLoading.value = false
                            errorType?.let {
                                apiError.value = it
                            }
                        }

                        override fun onFailure(throwable: Throwable?) {
                            isLoading.value = false
                            apiFailure.value = "send follow request error"
                        }
                    }
                )
            }
        }
    }

    fun rateUsRequest(count: Float) {
        Constants.accountInformation?.token?.let {
            isLoading.value = true
            // The rating is truncated to a whole number, so 4.9 is sent as 4.
            profileRepository.doRateUs(RatePostModel(it, count.toInt()),
                object : RemoteDataSource.RemoteRequestCallback<Meta> {
                    override fun onSuccess(
                        body: Meta?,
                        authKey: String?,
                        hasFollowed: Boolean?
                    ) {
                        // Loading is cleared on every success; results are published only when
                        // authKey is non-null. The hasFollowed posted to rateUs is the callback
                        // parameter, not the view-model field.
                        isLoading.value = false
                        authKey?.let {
                            apiRateResponse.value = body
                            rateUs.postValue(hasFollowed)
                        }
                    }

                    override fun onFail(errorType: ApiError?) {
                        isLoading.value = false
                        errorType?.let { apiError.value = it }
                    }

                    override fun onFailure(throwable: Throwable?) {
                        isLoading.value = false
                        apiFailure.value = "Get Profile Error!"
                    }
                }
            )
        }
    }
    /**
     * The profile is stored as Gson JSON under PREF_KEY_PROFILE.
     */
    fun cacheProfileResult(profileResult : ProfileResult){
        val json = Gson().toJson(profileResult, ProfileResult::class.java)
        PreferenceHelper.set(pref, "PREF_KEY_PROFILE", json)
    }

    fun convertToSerchResultFromJson(jsonResult : String):SearchResult?{
        // An empty string gives null. Any other string goes to Gson, which throws on malformed
        // JSON and returns a SearchResult containing only the fields that match.
        return if(jsonResult.isEmpty()) null else Gson().fromJson(jsonResult, SearchResult::class.java)
    }

    /**
     * The same outcome is logged twice. Answers records the method and the success flag, while the
     * Facebook logger records only an event named after invitationOrRequest.
     */
    fun sendInvitationEvent(isSuccess: Boolean, invitationOrRequest: String) {
        Answers.getInstance().logInvite(InviteEvent()
            .putMethod(invitationOrRequest)
            .putCustomAttribute("isSuccess", isSuccess.toString()))
        logger.logEvent(invitationOrRequest)
    }

    fun isLastSendedTimeLongerThanRequestedDuration(): Boolean {
        // The value is 0 if saveLastRateSendedTime has never run.
        val long = pref.getLong("PREF_KEY_RATE_INVITE_SENDED_TIME", 0)
        // The interval falls back to 24 hours when the account information or its rating settings
        // are missing.
        val interval = Constants.accountInformation?.raiting?.intervalInvite ?: 24
        return AppUtils.calculatePassedTime(
            long,
            TimeUnit.HOURS,
            interval
        )
    }

    fun saveLastRateSendedTime(){
        // The wall-clock time in milliseconds is stored, in the same key and unit that the
        // duration check reads.
        PreferenceHelper.set(pref, "PREF_KEY_RATE_INVITE_SENDED_TIME", System.currentTimeMillis())
    }
}
