/*
 * Holds the state behind a follow-management screen: three follow lists copied from the globally
 * cached profile details, dialog button labels from the localization map, and LiveData the UI
 * observes for loading, failures and responses. The accept, reject, unfollow, block and
 * follow-by-phone actions call FollowRepository's Retrofit service and share one callback. That
 * callback clears isLoading and publishes either the body to apiFollowResponse or the message to
 * apiFailure. getFollows instead fetches the profile through GetFollowsCallback, which is given
 * the repository and this view model. The list type integers 0, 1 and 2 mean request, followed and
 * follower in getCurrentList, setActionInfo and getConfirmVisibility.
 */
package com.lanberex.findnow.ui.profile.follow

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.modelforpost.FollowUserPost
import com.lanberex.findnow.data.model.remote.modelforpost.ReqBlockModel
import com.lanberex.findnow.data.model.remote.modelforpost.ReqDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.ReqPostModel
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowViewModel(private val pref: SharedPreferences,
                      private val followRepository: FollowRepository,
                      private val logger: AppEventsLogger,
                      private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * Set true before most requests and false by the shared callback; getCurrentList also reads it
     * to decide whether to clear the pro flag.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiFailure: MutableLiveData<String> = MutableLiveData()
    var apiError: MutableLiveData<ApiError> = MutableLiveData()
    var apiResponse: MutableLiveData<ProfileResult> = MutableLiveData()
    var apiFollowResponse: MutableLiveData<ProfileDetailResponse> = MutableLiveData()
    var apiResponseMeta: MutableLiveData<Meta> = MutableLiveData()

    /**
     * These lists start empty and are only replaced as whole references by setFollowList, never
     * changed in place here.
     */
    var followerList: List<FollowRequest> = emptyList()
    var followedList: List<FollowRequest> = emptyList()
    var followRequestList: List<FollowRequest> = emptyList()

    /**
     * After setActionInfo with type 1 or 2, exactly one of these two ids is non-empty, which fills
     * the follower/followed pair an unfollow needs.
     */
    var followerUserId: String = ""
    var followedUserId: String = ""

    /**
     * Each label keeps its previous value when its localization key is missing.
     */
    var neutralBtnMessage = ""
    var negativeBtnMessage = ""
    var positiveBtnMessage = ""

    /**
     * This class only ever sets this to false, never true.
     */
    val isProStatusChanged = MutableLiveData<Boolean>()



    /**
     * Any listType outside 0..2 falls back to followerList, so listType 5 returns the same list as
     * listType 2.
     */
    fun getCurrentList(listType: Int): List<FollowRequest> {
        val currentList =  when (listType) {
            0 -> followRequestList
            1 -> followedList
            2 -> followerList
            else -> {
                followerList
            }
        }

        // an empty guID on the first entry while loading marks the account as no longer pro
        if (currentList.isNotEmpty()) {
            // A null guID is treated like an empty one, and only index 0 is checked.
            if(currentList[0].guID==null|| currentList[0].guID?.isEmpty() == true){
                if(isLoading.value==true) {
                    isProStatusChanged.value = false
                    Constants.accountInformation?.pro = false
                }
            }
        }
        return currentList
    }

    fun setFollowList() {
        // If profileDetails or followInfo is null, nothing is assigned and the previous lists
        // remain.
        Constants.profileDetails?.followInfo?.apply {
            followedList = followed
            followerList = follower
            followRequestList = followerRequest
        }
    }

    fun setActionInfo(followRequest: FollowRequest, listType: Int) {
        //0->request 1->followed 2->follower

        Constants.localizationMap?.get(LocalizationConstants.userListActionDelete)?.let{positiveBtnMessage=it}
        Constants.localizationMap?.get(LocalizationConstants.userListActionCancel)?.let{neutralBtnMessage=it}
        Constants.localizationMap?.get(LocalizationConstants.userListActionBlock)?.let{negativeBtnMessage=it}

        Constants.profileDetails?.profileResult?.userID ?: ""
        // listType 0 (requests) leaves both ids as they were; for types 1 and 2, userID!! throws
        // if the entry has no userID.
        when (listType) {
            2 -> {
                followerUserId = followRequest.userID!!
                followedUserId = ""
            }
            1 -> {

                followerUserId = ""
                followedUserId = followRequest.userID!!
            }
        }
    }

    fun onCLickedConfirm(followRequest: FollowRequest) {
        // The token is only compared against null, so an empty stored token still lets the request
        // go out.
        val token = PreferenceHelper.get(pref, "PREF_KEY_FOR_TOKEN", "")

        when {
            token != null -> {
                isLoading.value = true
                // requestID!! throws if the request entry has no id.
                followRepository.apiService.acceptRequest(ReqPostModel("accept", followRequest.requestID!!))
                        .enqueue(requestCallback())
            }
        }
    }

    fun onCLickedReject(follower: FollowRequest) {
        isLoading.value = true
        followRepository.apiService.rejectRequest(ReqPostModel("reject", follower.requestID!!))
                .enqueue(requestCallback())
    }

    /**
     * The parameters shadow the fields of the same names, so the values passed in are the ones
     * sent with the unfollow action.
     */
    fun onCLickedDelete(followerUserId: String, followedUserId: String) {

        followRepository.apiService.deleteRequest(ReqDeletePostModel("unfollow", followerUserId, followedUserId))
                .enqueue(requestCallback())
    }

    fun onBlockCLicked(userId: String) {
        isLoading.value = true
        followRepository.apiService.blockRequest(ReqBlockModel("block", userId))
                .enqueue(requestCallback())
    }

    /**
     * Uses a fresh Gson instance each call and overwrites any profile already cached under this
     * key.
     */
    fun cacheProfileResult(profileResult: ProfileResult) {
        val profileJson = Gson().toJson(profileResult, ProfileResult::class.java)
        PreferenceHelper.set(pref, "PREF_KEY_PROFILE", profileJson)
    }

    fun sendFollowRequest(followRequest: FollowRequest) { //send follow request using phone number
        if(Constants.profileDetails!=null) {
            // Returns early when there is no profile result and no phone number, or when
            // phoneNumber or country is null.
            if((Constants.profileDetails!!.profileResult==null&&followRequest.phoneNumber.isNullOrEmpty())||followRequest.phoneNumber==null||followRequest.country==null){
                return
            }
            // Reads the token from the global account information rather than from preferences;
            // with no token no request is sent and isLoading stays unchanged.
            if(Constants.accountInformation?.token!=null) {
                isLoading.value = true
                followRepository.apiService.followUserRequest(FollowUserPost("followUser", followRequest.phoneNumber!!, followRequest.country!!, Constants.circleType))
                        .enqueue(requestCallback())
            }
        }

    }

     /**
      * Only pending requests (type 0) get a confirm action.
      */
     fun getConfirmVisibility(listType:Int):Boolean {
         return listType == 0
     }

    fun getFollows(){
        Logger.d("FOLLOWVMgetProfileInfo")
        val phoneNumber = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
        val token = PreferenceHelper.get(pref, "PREF_KEY_FOR_TOKEN", "")

        when {
            // A missing or empty phone number returns before the token check, so no loading state
            // is shown.
            phoneNumber.isNullOrEmpty() -> return
            token != null -> {
                isLoading.value = true
                profileRepository.apiService.getProfile(token)
                        .enqueue(GetFollowsCallback(profileRepository, this))
            }
        }
    }


    fun sendLogEvent() {
        val eventName = "Follow Tab"
        // The same event name goes to both Answers and the Facebook logger, so the two analytics
        // streams match.
        Answers.getInstance().logContentView(ContentViewEvent().putContentName(eventName))
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, eventName)
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
    }

    // publishes the result of a follow/profile request to the live data holders
    private fun requestCallback(): Callback<ProfileDetailResponse> = object : Callback<ProfileDetailResponse> {
        override fun onResponse(call: Call<ProfileDetailResponse>, response: Response<ProfileDetailResponse>) {
            isLoading.value = false
            // isSuccessful covers 2xx codes only; a 2xx with no body still publishes null to
            // apiFollowResponse.
            if (response.isSuccessful) {
                apiFollowResponse.value = response.body()
            } else {
                // On non-2xx responses the HTTP status message is published, not the error body.
                apiFailure.value = response.message()
            }
        }

        // Called for network or conversion errors; t.message may be null, and apiFailure then
        // receives null.
        override fun onFailure(call: Call<ProfileDetailResponse>, t: Throwable) {
            isLoading.value = false
            apiFailure.value = t.message
        }
    }

}
