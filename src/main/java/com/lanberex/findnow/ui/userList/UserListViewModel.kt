/*
 * Loads the signed-in user's profile through ProfileRepository and turns its follow data into
 * searchable lists and section headers for a user list screen, publishing the results and any
 * errors through LiveData. Profile loading stores the response in the global
 * Constants.profileDetails and then calls setList, which copies the follow data into the local
 * lists; filterList then narrows them by search text and circle. Unfollow, reject and block
 * requests go through FollowRepository and call getFollows again when they succeed, so each action
 * ends with a full reload and the last search reapplied. Screen routing depends on
 * Constants.accountInformation and the phone number stored in SharedPreferences.
 */
package com.lanberex.findnow.ui.userList

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.modelforpost.ReqBlockModel
import com.lanberex.findnow.data.model.remote.modelforpost.ReqDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.ReqPostModel
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.screenmodels.UserListScreenModel
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds both repositories for network calls, plus an AppEventsLogger for analytics and
 * SharedPreferences for the stored phone number, token and cached profile.
 */
class UserListViewModel(
    private val followRepository: FollowRepository,
    private val profileReopsitory: ProfileRepository,
    logger: AppEventsLogger,
    pref: SharedPreferences
) : ViewModel() {

    /**
     * isLoading, apiFailure, apiError and apiResponse are set only on the main thread with .value,
     * inside Retrofit callbacks or UI-triggered methods.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiFailure: MutableLiveData<String> = MutableLiveData()
    var apiError: MutableLiveData<ApiError> = MutableLiveData()
    var apiResponse: MutableLiveData<ProfileDetailResponse> = MutableLiveData()
    private val logger = logger
    private val pref = pref

    var userListScreenModel = MutableLiveData<UserListScreenModel?>()

    /**
     * After setList runs, followedList holds the followed users followed by every pending request,
     * so a request also appears in filteredFollowedList when its circle matches.
     */
    var headerList:MutableList<String> = mutableListOf()
    var followedList:MutableList<FollowRequest> = mutableListOf()
    var followedRequestList:MutableList<FollowRequest> = mutableListOf()

    var filteredFollowedRequestList= MutableLiveData<List<FollowRequest>>()
    var filteredFollowedList = MutableLiveData<List<FollowRequest>>()

    val shouldGoPremiumActivity = MutableLiveData<Boolean>()
    val shouldGoShowCreateProfileActivity = MutableLiveData<Boolean>()
    val shouldSetViews = MutableLiveData<Boolean>()

    /**
     * setActionInfo fills one of these two ids and blanks the other, depending on which list the
     * tapped row came from.
     */
    var followerUserId = ""
    var followedUserId = ""
    var neutralBtnMessage = ""
    var negativeBtnMessage = ""
    var positiveBtnMessage = ""


    /**
     * Keeps the last search text so that filterList(filtreText) can reapply it after each
     * successful reload.
     */
    var filtreText = ""

    val isProStatusChanged: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns true only when isPro is present and true; a missing account or a null flag counts as
     * not pro.
     */
    fun isPro(): Boolean {
        return if (Constants.accountInformation?.isPro != null && Constants.accountInformation!!.isPro!!) {
            true
        } else false
    }

    /**
     * Looks only at the first entry, so the list counts as empty when it has no entries or when
     * that first entry has no phone number or name.
     */
    fun isListEmpty(): Boolean {
        if(followedList.size<1 || followedList.get(0).phoneNumber.isNullOrEmpty() || followedList.get(0).name.isNullOrEmpty()){
            return true
        }
        return false
    }

    /**
     * Ends with isLoading false and no request when no phone number is stored; a stored number is
     * a precondition for every reload triggered by the follow actions.
     */
    fun getFollows() {
        Logger.d("USERISTgetProfileInfo")
        val phoneNumber = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
        if (phoneNumber.isNullOrEmpty()) {
            isLoading.value = false
            return
        }
        // The value stored under PREF_KEY_FOR_TOKEN is what getProfile receives; if
        // PreferenceHelper returns null, nothing is sent and isLoading is not touched.
        PreferenceHelper.get(pref, "PREF_KEY_FOR_TOKEN", "")?.let { phone ->
            isLoading.value = true

            profileReopsitory.apiService.getProfile(phone)
                .enqueue(object : Callback<ProfileDetailResponse> {
                    override fun onResponse(
                        call: Call<ProfileDetailResponse>?,
                        response: Response<ProfileDetailResponse>?
                    ) {
                        // A null response returns without publishing anything.
                        if (response == null) return
                        if (response.isSuccessful) {
                            // A successful HTTP status is not enough; the body must also carry a
                            // result before any list is rebuilt.
                            if (response.body()?.result != null) {
                                response.body()?.result?.profileResult?.phoneNumber?.let {
                                    PreferenceHelper.set(
                                        profileReopsitory.pref,
                                        "PREF_KEY_PHONE_NUMBER",
                                        it
                                    )
                                }
                                // This must be set before setList, because setList and
                                // setHeaderList read the follow data from
                                // Constants.profileDetails, not from the response.
                                Constants.profileDetails = response.body()!!.result
                                response.body()!!.result.profileResult?.let {
                                    cacheProfileResult(
                                        it
                                    )
                                }

                                // The order matters: setList rebuilds the lists while isLoading is
                                // still true, which its pro check depends on, and filterList then
                                // republishes the filtered views with the last search text.
                                setList()
                                apiResponse.value = response.body()!!
                                isLoading.value = false
                                filterList(filtreText)
                            } else {
                                // A body without a result is reported only when meta carries an
                                // error code; otherwise the callback publishes nothing and
                                // isLoading stays true.
                                if (response.body()?.meta?.errorCode != null) {
                                    val errorInfo = response.body()
                                    errorInfo?.meta!!.errorCode?.let {
                                        // Writes into the repository's shared apiError object and
                                        // publishes that same instance, so a later error
                                        // overwrites what observers already hold.
                                        profileReopsitory.apiError.errorCode =
                                            it
                                    }
                                    profileReopsitory.apiError.errorMessage =
                                        response.body()?.meta?.errorMessage
                                    var apier = profileReopsitory.apiError

                                    apiError.value = apier
                                    isLoading.value = false
                                }
                            }
                        } else {
                            // parseErrorBody may return an ApiError or a parsed body; any
                            // non-ApiError result is cast to ProfileDetailResponse and handled
                            // like a successful load.
                            when (val result = profileReopsitory.parseErrorBody(response)) {
                                is ApiError -> {
                                    //apiError is to show to user
                                    profileReopsitory.checkIfAuthError(result)
                                    apiError.value = result
                                    isLoading.value = false
                                }
                                else -> {
                                    Constants.profileDetails =
                                        (result as ProfileDetailResponse).result
                                    result.result.profileResult?.let {
                                        cacheProfileResult(
                                            it
                                        )
                                    }

                                    setList()
                                    apiResponse.value = result
                                    isLoading.value = false
                                    filterList(filtreText)
                                }
                            }
                        }
                    }

                    // Network or conversion failures publish the throwable's localized message,
                    // which may be null.
                    override fun onFailure(call: Call<ProfileDetailResponse>?, t: Throwable?) {
                        apiFailure.value = t?.localizedMessage
                        isLoading.value = false
                    }

                })
        }
    }

    /**
     * Rebuilds all lists from Constants.profileDetails; for example 3 followed users and 2
     * requests give followedList 5 entries and followedRequestList 2.
     */
    fun setList() {
        clearAllList()

        // When the profile has no request list, followedRequestList stays empty after
        // clearAllList.
        Constants.profileDetails?.followInfo?.followedRequest?.let {
            followedRequestList.clear()
            followedRequestList.addAll(it)
        }

        Constants.profileDetails?.followInfo?.followed?.let {
            followedList.clear()
            followedList.addAll(it)
        }
        setHeaderList()
        // Requests are appended after the header is built, so setHeaderList still sees followed
        // users and requests separately.
        followedList.addAll(followedRequestList)

        // isLoading is true only during a getFollows response, so this only runs on a fresh load;
        // when there are no followed users, the entry checked is the first request. If that
        // entry's guID is empty, the account's pro flag is cleared.
        if(followedList.size>0 && followedList.get(0).guID.isNullOrEmpty() && isLoading.value==true ) {
            Logger.d("UserListViewModel setList")
            Constants.accountInformation?.isPro = false
        }

    }

    /**
     * Both filters and the header check keep only entries whose circle string contains this value.
     */
    var circle = "friendship"

    /**
     * Matches against name and surname joined without a space, case-insensitively; "Ann" + "Lee"
     * becomes "annlee", so "nle" matches, and an empty filter matches every entry in the circle.
     */
    fun filterList(filterParam: String) {
        filtreText = filterParam
        // Here a request with a null circle throws instead of being skipped.
        filteredFollowedRequestList.value =
            followedRequestList.filter {
                (it.name+ it.surname).toLowerCase().contains(filterParam.toLowerCase())
                        && it.circle!!.contains(circle!!)
            }.toMutableList()

        // A null name or surname is concatenated as the text "null", so such an entry matches a
        // search for "null".
        filteredFollowedList.value = followedList.filter {
            (it.name + it.surname).toLowerCase().contains(filterParam.toLowerCase())
                    && it.circle?.contains(circle) == true
        }.toMutableList()
        // Rebuilds the headers after each search so they track the current profile data.
        setHeaderList()

    }

    /**
     * Logs the screen view to both Answers and the Facebook logger, then publishes the localized
     * labels; any key missing from the localization map becomes a null field.
     */
    fun setUserListScreenModel() {
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName("Users Tab")
        )

        val logParams = Bundle()
        logParams.putString(
            "fb_mobile_content_view",
            "Users Tab"
        )
        logger.logEvent("fb_mobile_content_view", logParams)

        // postValue lets this be called off the main thread; the value reaches observers on a
        // later main-loop pass.
        userListScreenModel.postValue(
            UserListScreenModel(
                Constants.localizationMap?.get(LocalizationConstants.userListTitle),
                Constants.localizationMap?.get(LocalizationConstants.userListActionBlock),
                Constants.localizationMap?.get(LocalizationConstants.userListActionDelete),
                Constants.localizationMap?.get(LocalizationConstants.userListActionConfirm),
                Constants.localizationMap?.get(LocalizationConstants.userListActionCancel),
                Constants.localizationMap?.get(LocalizationConstants.userListTextBoxSearch),
                Constants.localizationMap?.get(LocalizationConstants.userListTableFollowed),
                Constants.localizationMap?.get(LocalizationConstants.userListTableFollowedRequest),
                Constants.localizationMap?.get(LocalizationConstants.userListNoData)
            )
        )
    }

    /**
     * Sends an "unfollow" request with both ids; unlike onBlockCLicked, it does not set isLoading
     * to true first.
     */
    fun onCLickedDelete(
        followerUserId: String,
        followedUserId: String
    ) {
        val deletePostModel = ReqDeletePostModel(
            "unfollow",
            followerUserId, followedUserId
        )

        followRepository.apiService.deleteRequest(deletePostModel)
            .enqueue(object : Callback<DeleteResponse> {
                override fun onResponse(
                    call: Call<DeleteResponse>?,
                    response: Response<DeleteResponse>?
                ) {
                    if (response == null) return
                    if (response.isSuccessful) {
                        // Reloads only when meta reports httpStatusCode 200; any other code just
                        // clears the loading flag.
                        if (response.body()?.meta != null) {
                            isLoading.value = false
                            if (response.body()?.meta!!.httpStatusCode == 200)
                                getFollows()
                        } else {
                            if (response.body()?.meta?.errorCode != null) {
                                val errorInfo = response.body()
                                errorInfo?.meta!!.errorCode?.let {
                                    followRepository.apiError.errorCode =
                                        it
                                }
                                followRepository.apiError.errorMessage =
                                    response.body()?.meta?.errorMessage
                                val apier = followRepository.apiError

                                isLoading.value = false
                                apiError.value = apier
                            }
                        }
                    } else {
                        // Error bodies get the same ApiError or DeleteResponse split as in
                        // getFollows, with a DeleteResponse treated like a successful body.
                        when (val result = followRepository.parseErrorBody(response)) {
                            is ApiError -> {
                                //apiError is to show to user
                                followRepository.checkIfAuthError(result)
                                isLoading.value = false
                                apiError.value = result
                            }
                            else -> {
                                if ((result as DeleteResponse).meta != null) {
                                    isLoading.value = false
                                    if (result.meta?.httpStatusCode == 200)
                                        getFollows()

                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
                    isLoading.value = false
                    apiFailure.value = t?.localizedMessage.toString()
                }
            })
    }

    /**
     * requestID must be non-null; a null id throws here before any request is sent.
     */
    fun onCLickedReject(follower: FollowRequest) {
        val rejectPostModel = ReqPostModel(
            "reject",
            follower.requestID!!
        )

        followRepository.apiService.rejectRequest(rejectPostModel)
            .enqueue(object : Callback<DeleteResponse> {
                override fun onResponse(
                    call: Call<DeleteResponse>?,
                    response: Response<DeleteResponse>?
                ) {
                    if (response == null) return
                    if (response.isSuccessful) {
                        if (response.body()?.meta != null) {
                            isLoading.value = false
                            // As with unfollow, a reload follows only a meta status of 200.
                            if (response.body()?.meta!!.httpStatusCode == 200)
                                getFollows()
                        } else {
                            if (response.body()?.meta?.errorCode != null) {
                                val errorInfo = response.body()
                                errorInfo?.meta!!.errorCode?.let {
                                    followRepository.apiError.errorCode =
                                        it
                                }
                                followRepository.apiError.errorMessage =
                                    response.body()?.meta?.errorMessage
                                val apier = followRepository.apiError

                                isLoading.value = false
                                apiError.value = apier
                            }
                        }
                    } else {
                        when (val result = followRepository.parseErrorBody(response)) {
                            is ApiError -> {
                                //apiError is to show to user
                                followRepository.checkIfAuthError(result)
                                isLoading.value = false
                                apiError.value = result
                            }
                            else -> {
                                // In this callback the non-ApiError result is read as a
                                // DeleteResponse and its meta is checked.
                                val responseInfo = (result as DeleteResponse).meta
                                isLoading.value = false
                                if (responseInfo?.httpStatusCode == 200)
                                    getFollows()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
                    isLoading.value = false
                    apiFailure.value = t?.localizedMessage.toString()
                }

            })
    }

    /**
     * Does nothing, and keeps the previous headers, unless both localized section titles are
     * present and non-empty.
     */
    fun setHeaderList() {
        if (!Constants.localizationMap?.get(LocalizationConstants.userListTableFollowed).isNullOrEmpty()
            && !Constants.localizationMap?.get(LocalizationConstants.userListTableFollowedRequest)
                .isNullOrEmpty()
        ) {
            // Clearing first keeps the list at no more than two titles, always in the order
            // followed, then requests.
            headerList.clear()
            // The followed header depends on the raw profile data, while the request header
            // depends on followedRequestList. Request entries require non-null circles, while
            // followed entries without a circle are skipped.
            if ((Constants.profileDetails?.followInfo?.followed?.filter {
                    it.circle?.contains(
                        circle
                    ) == true
                }?.size ?: 0) > 0)
                Constants.localizationMap?.get(LocalizationConstants.userListTableFollowed)
                    ?.let { headerList.add(it) }
            // The request header needs the profile to have a request list and at least one loaded
            // request in the current circle.
            if (Constants.profileDetails?.followInfo?.followedRequest != null)
                if (followedRequestList.filter {
                        it.circle!!.contains(
                            circle
                        )
                    }.size > 0)
                    Constants.localizationMap?.get(LocalizationConstants.userListTableFollowedRequest)
                        ?.let { headerList.add(it) }

        }


    }

    /**
     * An empty id returns before anything is sent or the loading flag changes.
     */
    fun onBlockCLicked(userId: String) {
        if (userId.isEmpty())
            return
        isLoading.value = true
        val blockPostModel = ReqBlockModel(
            "block",
            userId
        )



        followRepository.apiService.blockRequest(blockPostModel)
            .enqueue(object : Callback<DeleteResponse> {
                override fun onResponse(
                    call: Call<DeleteResponse>?,
                    response: Response<DeleteResponse>?
                ) {
                    if (response == null) return
                    if (response.isSuccessful) {
                        // Unlike unfollow and reject, any present meta triggers a reload, whatever
                        // its status code.
                        if (response.body()?.meta != null) {
                            isLoading.value = false
                            getFollows()
                        } else {
                            if (response.body()?.meta?.errorCode != null) {
                                val errorInfo = response.body()
                                errorInfo?.meta!!.errorCode?.let {
                                    followRepository.apiError.errorCode =
                                        it
                                }
                                followRepository.apiError.errorMessage =
                                    response.body()?.meta?.errorMessage
                                val apier = followRepository.apiError

                                isLoading.value = false
                                apiError.value = apier
                            }
                        }
                    } else {
                        when (val result = followRepository.parseErrorBody(response)) {
                            is ApiError -> {
                                //apiError is to show to user
                                followRepository.checkIfAuthError(result)
                                isLoading.value = false
                                apiError.value = result
                            }
                            else -> {
                                // A parsed DeleteResponse with meta also reloads; without meta
                                // only the loading flag stays as it was.
                                if ((result as DeleteResponse).meta != null) {
                                    isLoading.value = false
                                    getFollows()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
                    isLoading.value = false
                    apiFailure.value = t?.localizedMessage.toString()
                }

            })

    }

    /**
     * Serializes the profile to JSON and overwrites the PREF_KEY_PROFILE entry on each successful
     * load.
     */
    private fun cacheProfileResult(profileResult: ProfileResult) {
        val gson = Gson().toJson(profileResult, ProfileResult::class.java)
        PreferenceHelper.set(pref, "PREF_KEY_PROFILE", gson)
    }

    private fun clearAllList() {
        headerList.clear()
        followedList.clear()
        followedRequestList.clear()
    }


    /**
     * Sets the three dialog button labels from the localization map and leaves a label unchanged
     * when its key is missing.
     */
    fun setActionInfo(followRequest: FollowRequest, listType: Int) {
        Constants.localizationMap?.get(LocalizationConstants.userListActionDelete)
            ?.let { positiveBtnMessage = it }
        Constants.localizationMap?.get(LocalizationConstants.userListActionCancel)
            ?.let { neutralBtnMessage = it }
        Constants.localizationMap?.get(LocalizationConstants.userListActionBlock)
            ?.let { negativeBtnMessage = it }
        Constants.profileDetails?.profileResult?.userID.let { postedUserId ->
            if (listType == 2) {
                followerUserId = followRequest.userID!!
                followedUserId = ""
            } else if (listType == 1) {
                followerUserId = ""
                followedUserId = followRequest.userID!!
            }
        }
    }


    /**
     * A non-pro account signals the premium screen; a pro account with a stored phone number
     * prepares the views, and one without a stored number sets the create-profile flag to false.
     */
    fun setOnresumeForFragment() {
        if (Constants.accountInformation?.isPro != null && Constants.accountInformation!!.isPro!!) {
            if (Constants.accountInformation?.isPro != null && Constants.accountInformation!!.isPro!!) {
                val phoneNumber = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
                if (phoneNumber.isNullOrEmpty()) {
                    shouldGoShowCreateProfileActivity.value = false
                } else {
                    prepareViewsToSet()
                }
            } else {
                prepareViewsToSet()
            }
        } else {
            shouldGoPremiumActivity.value = true
            Logger.d("UserListViewModel setOnresumeForFragment")
        }
    }

    /**
     * Builds the screen from whatever Constants.profileDetails already holds, with no network
     * call, then signals the fragment to bind its views.
     */
    fun prepareViewsToSet() {
        Logger.d("UserListViewModel prepareViewsToSet")
        setUserListScreenModel()
        setList()
        // setHeaderList recomputes from the same data that setList just used.
        setHeaderList()
        shouldSetViews.value = true
    }

    /**
     * After returning from another screen, a missing phone number asks for the create-profile
     * screen, and a stored one triggers a full reload.
     */
    fun handleActivityResult(){
        Logger.d("UserListViewModel handleActivityResult")
        val phoneNumber = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
        if (phoneNumber.isNullOrEmpty()) {
            shouldGoShowCreateProfileActivity.value = true
        } else {
            getFollows()
        }
    }

    /**
     * Each edit reruns filterList and also stores the text as the new filtreText.
     */
    fun textChanged(text: Editable) {
        filterList(text.toString())
    }
}
