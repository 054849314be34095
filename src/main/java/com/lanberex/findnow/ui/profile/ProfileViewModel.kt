/*
 * Backs the profile screen by moving profile data between shared preferences, the global Constants
 * fields and the server, and publishing results through LiveData. getFollows fetches the profile,
 * stores it in Constants.profileDetails, caches it as JSON and then either hands back the raw
 * response or builds the display model through setProfile. createMultiPart turns a picked image
 * into multipart parts and passes them to updateProfileImage, while deleteProfileImage and
 * deleteAvatarFromUI remove the avatar from the server and from local state. Every request sets
 * isLoading to true before it is enqueued, and the handled outcomes set it back to false.
 */
package com.lanberex.findnow.ui.profile

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.model.remote.modelforpost.ImageDeletePostModel
import com.lanberex.findnow.data.model.remote.profile.ImageUploadResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.screenmodels.ProfileScreenModel
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.BitmapUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PermissionManager
import com.lanberex.findnow.utils.helper.PreferenceHelper

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses the injected preferences for the token, phone number and cached profile, and sends requests
 * through profileRepository.apiService. It also reuses the repository's shared apiError object and
 * its error parsing.
 */
class ProfileViewModel(
    private val pref: SharedPreferences,
    private val permissionManager: PermissionManager,
    private val logger: AppEventsLogger,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /**
     * Set only by updateProfileImage, and only when the preference read returns a value. The other
     * request methods read the token into a local variable that shadows this property, so reading
     * this property before an upload throws UninitializedPropertyAccessException.
     */
    lateinit var token: String
    /**
     * Points at the same ProfileResult object held in Constants.profileDetails, not a copy. The
     * count fields that setProfile writes therefore also change the shared global object.
     */
    var userProfileTemp: ProfileResult? = null
    val profileScreenModel = MutableLiveData<ProfileScreenModel>()
    val userProfile = MutableLiveData<ProfileResult>()
    val updateImageResponse = MutableLiveData<ImageUploadResponse>()
    val isLoading = MutableLiveData<Boolean>()
    val userProfileResponse = MutableLiveData<ProfileDetailResponse>()
    val apiError = MutableLiveData<ApiError>()
    var apiFailure = MutableLiveData<String>()
    var isProfileImageDeleted = MutableLiveData<Boolean>()
    var lastClickedItem = -1
    var userBitmap = MutableLiveData<Bitmap>()

    /**
     * Writes empty strings over every stored session key and nulls the in-memory session globals.
     * After this, getFollows returns at once because the stored phone number is empty.
     */
    fun logout() {
        PreferenceHelper[pref, "PREF_KEY_FOR_TOKEN"] = ""
        Constants.token = ""
        PreferenceHelper[pref, "PREF_KEY_PHONE_NUMBER"] = ""
        PreferenceHelper[pref, "PREF_KEY_FOR_GUID"] = ""
        PreferenceHelper[pref, "PREF_KEY_PROFILE"] = ""
        PreferenceHelper[pref, "PREF_KEY_PROFILE_IMAGE_URL"] = ""
        Constants.accountInformation = null
        Constants.profileDetails = null
    }

    /**
     * Logs a "Profile Tab" content view to both analytics services, then fills in the follow
     * counts if a profile is already held in memory. Nothing is published when
     * Constants.profileDetails or its profileResult is null.
     */
    fun setProfile() {
        Answers.getInstance()
            .logContentView(ContentViewEvent().putContentName("Profile Tab"))
        val params = Bundle()
        params.putString("fb_mobile_content_view", "Profile Tab")
        logger.logEvent("fb_mobile_content_view", params)

        val profileDetails = Constants.profileDetails
        if (profileDetails?.profileResult != null) {
            userProfileTemp = profileDetails.profileResult
            // Each count is the size of a list, turned into text, so three follower requests
            // become "3". If followInfo or the list is null, toString runs on a null Int and the
            // field becomes the text "null".
            userProfileTemp!!.followRequestCount =
                profileDetails.followInfo?.followerRequest?.size.toString()
            userProfileTemp!!.followedCount =
                profileDetails.followInfo?.followed?.size.toString()
            userProfileTemp!!.followerCount =
                profileDetails.followInfo?.follower?.size.toString()
            userProfile.value = userProfileTemp
        }
    }

    /**
     * The seven labels are passed by position into ProfileScreenModel, so their order must match
     * that constructor. If localizationMap is null, every label is null.
     */
    fun setProfileScreenModel() {
        profileScreenModel.value = ProfileScreenModel(
            Constants.localizationMap?.get(LocalizationConstants.profileBaseTitle),
            Constants.localizationMap?.get(LocalizationConstants.profileBaseButtonEditProfile),
            Constants.localizationMap?.get(LocalizationConstants.profileLabelFollower),
            Constants.localizationMap?.get(LocalizationConstants.profileLabelFollowed),
            Constants.localizationMap?.get(LocalizationConstants.profileLabelFollowerRequest),
            Constants.localizationMap?.get(LocalizationConstants.profileLabelFollowedRequest),
            Constants.localizationMap?.get(LocalizationConstants.profileButtonLogout)
        )
    }

    /**
     * Reads the token fresh from preferences on each call, so an upload after login uses the
     * current value. The callbacks set LiveData.value directly, which relies on Retrofit
     * delivering enqueue callbacks on the Android main thread.
     */
    fun updateProfileImage(fileToUpload: MultipartBody.Part, keyForUpload: RequestBody) {
        PreferenceHelper[pref, "PREF_KEY_FOR_TOKEN", ""]?.let { token = it }
        isLoading.value = true
        profileRepository.apiService
            .profilePhotoUpload(
                token,
                fileToUpload,
                keyForUpload
            ).enqueue(object : Callback<ImageUploadResponse> {
                override fun onFailure(
                    call: Call<ImageUploadResponse?>?,
                    t: Throwable?
                ) {
                    t?.printStackTrace()
                    apiFailure.value = t?.localizedMessage
                    isLoading.value = false
                }

                override fun onResponse(
                    call: Call<ImageUploadResponse?>?,
                    response: Response<ImageUploadResponse?>?
                ) {
                    response?.let {
                        if (response.isSuccessful) {
                            if (response.body() != null && response.body()!!.result != null) {
                                val data = response.body()!!
                                // Elvis binds tighter than the comparison, so a null URL counts as
                                // length 0 and is not stored. A URL such as "abcd" (length 4) is
                                // saved to preferences.
                                if (data.result.string?.length ?: 0 > 3) {
                                    PreferenceHelper[pref, "PREF_KEY_PROFILE_IMAGE_URL"] =
                                        data.result.string
                                }
                                // Unlike the preference write above, this runs whatever the URL's
                                // length is, so the in-memory image can become null or short.
                                Constants.profileDetails?.profileResult?.image =
                                    data.result.string
                                updateImageResponse.value = data
                                isLoading.value = false
                            } else {
                                // When the body carries an error code, the code and message are
                                // copied into the repository's shared apiError and published.
                                // Without an error code, only the loading flag is cleared, on the
                                // line after this block.
                                response.body()?.meta?.errorCode?.let { errorCode ->
                                    profileRepository.apiError.errorCode = errorCode
                                    profileRepository.apiError.errorMessage =
                                        response.body()?.meta?.errorMessage
                                    apiError.value = profileRepository.apiError
                                    isLoading.value = false
                                }
                                isLoading.value = false
                            }
                        } else {
                            // parseErrorBody can return an ApiError or a decoded response body. A
                            // non-error result is handled exactly like the successful upload
                            // branch above.
                            val data = profileRepository.parseErrorBody(response)
                            if (data is ApiError) {
                                // The error goes to the repository's auth check before observers
                                // see it.
                                profileRepository.checkIfAuthError(data)
                                apiError.value = data
                                isLoading.value = false
                            } else {
                                val successData = data as ImageUploadResponse
                                if (successData.result.string?.length ?: 0 > 3) {
                                    PreferenceHelper[pref, "PREF_KEY_PROFILE_IMAGE_URL"] =
                                        successData.result.string
                                }
                                Constants.profileDetails?.profileResult?.image =
                                    successData.result.string
                                updateImageResponse.value = successData
                                isLoading.value = false
                            }
                        }
                    }
                }
            })
    }

    /**
     * The temporary bitmap is cleared before the request is sent, so it is gone even if the delete
     * then fails. The token travels in the request body rather than as a parameter.
     */
    fun deleteProfileImage() {
        val token = PreferenceHelper[pref, "PREF_KEY_FOR_TOKEN", ""]
        Constants.tempUserBitmap = null
        if (token != null) {
            isLoading.value = true
            profileRepository.apiService
                .deleteProfileImage(ImageDeletePostModel(token))
                .enqueue(object : Callback<DeleteResponse?> {
                    override fun onResponse(
                        call: Call<DeleteResponse?>?,
                        response: Response<DeleteResponse?>?
                    ) {
                        if (response == null) return
                        if (response.isSuccessful) {
                            // The delete counts as successful as soon as the body has a meta
                            // object. Local avatar state is cleared before isProfileImageDeleted
                            // fires, so observers that react to it see the empty image URL.
                            if (response.body() != null && response.body()!!.meta != null) {
                                deleteAvatarFromUI()
                                isProfileImageDeleted.value = true
                                isLoading.value = false
                            } else {
                                response.body()?.meta?.errorCode?.let { errorCode ->
                                    profileRepository.apiError.errorCode = errorCode
                                    profileRepository.apiError.errorMessage =
                                        response.body()?.meta?.errorMessage
                                    isLoading.value = false
                                    apiError.value = profileRepository.apiError
                                }
                                isLoading.value = false
                            }
                        } else {
                            val body = profileRepository.parseErrorBody(response)
                            if (body is ApiError) {
                                profileRepository.checkIfAuthError(body)
                                isLoading.value = false
                                apiError.value = body
                            } else {
                                // As in the success branch, a parsed body counts as a completed
                                // delete only when meta is present. Otherwise only the loading
                                // flag is cleared.
                                val successBody = body as DeleteResponse
                                if (successBody.meta != null) {
                                    deleteAvatarFromUI()
                                    isProfileImageDeleted.value = true
                                    isLoading.value = false
                                }
                                isLoading.value = false
                            }
                        }
                    }

                    override fun onFailure(call: Call<DeleteResponse?>?, t: Throwable?) {
                        isLoading.value = false
                        apiFailure.value = t?.message
                    }
                })
        }
    }

    /**
     * Clears the stored URL, the cached bitmap and the in-memory image. After this, getImageUrl
     * returns an empty string.
     */
    fun deleteAvatarFromUI() {
        PreferenceHelper[pref, "PREF_KEY_PROFILE_IMAGE_URL"] = ""
        Constants.userImageAsBitmap = null
        if (!Constants.profileDetails?.profileResult?.image.isNullOrEmpty())
            Constants.profileDetails?.profileResult?.image = ""
    }

    /**
     * Creates a multipart body from the image file at the given path
     * and uploads it as the profile image.
     */
    fun createMultiPart(filePath: String) {
        // The bitmap is decoded and published through userBitmap before the upload starts, so the
        // screen can show the new picture while the request is still running.
        try {
            val oldFile = File(filePath)
            Constants.tempUserBitmap = BitmapUtils.createBitmapFromFile(oldFile, filePath)
            userBitmap.value = Constants.tempUserBitmap
            val sendingFile =
                BitmapUtils.saveBitmapToFile(oldFile, filePath)
            val requestFile =
                RequestBody.create("image/*".toMediaTypeOrNull(), sendingFile)

            // MultipartBody.Part is used to send also the actual filename
            val body1 =
                MultipartBody.Part.createFormData("profileImage", sendingFile.name, requestFile)

            // add another part within the multipart request
            val fullName =
                RequestBody.create("text/plain".toMediaTypeOrNull(), "profileImage")
            // The text part carries the literal "profileImage" as the upload key.
            updateProfileImage(body1, fullName)
        } catch (e: Exception) {
            // Any failure while decoding or building the parts ends here without calling
            // updateProfileImage. The error message is reported through apiFailure.
            e.printStackTrace()
            apiFailure.value = e.localizedMessage
        }
    }

    /**
     * Changes the status of a permission.
     *
     * @param permissionName Current permission name as String.
     * @param permissionStatus Current permission status
     */
    fun changePermissionStatus(permissionName: String, permissionStatus: Int) {
        // Delegates directly to the permission manager.
        permissionManager.changePermissionStatus(permissionName, permissionStatus)
    }


    /**
     * Prefers the in-memory profile image and falls back to the stored URL. The empty-string
     * default lets the !! pass when neither value exists.
     */
    fun getImageUrl(): String {
        if (!Constants.profileDetails?.profileResult?.image.isNullOrEmpty()) {
            return Constants.profileDetails?.profileResult?.image!!
        }
        return PreferenceHelper[pref, "PREF_KEY_PROFILE_IMAGE_URL", ""]!!
    }

    /**
     * updateProfileResponse chooses the output. When true, the raw response goes to
     * userProfileResponse; when false, the display model is rebuilt through userProfile and
     * setProfile.
     */
    fun getFollows(updateProfileResponse: Boolean) {
        Logger.d("PROFILEVIEWMODELgetProfileInfo")
        val phone =
            PreferenceHelper[pref, "PREF_KEY_PHONE_NUMBER", ""]
        // Without a stored phone number, for example after logout, no request is sent and
        // isLoading is left unchanged.
        if (phone.isNullOrEmpty()) return

        val token = PreferenceHelper[pref, "PREF_KEY_FOR_TOKEN", ""]
        if (token != null) {
            isLoading.value = true
            profileRepository.apiService
                .getProfile(token).enqueue(object :
                    Callback<ProfileDetailResponse?> {
                    override fun onFailure(
                        call: Call<ProfileDetailResponse?>?,
                        t: Throwable?
                    ) {
                        apiFailure.value = t?.localizedMessage
                        isLoading.value = false
                    }

                    override fun onResponse(
                        call: Call<ProfileDetailResponse?>?,
                        response: Response<ProfileDetailResponse?>?
                    ) {
                        response?.let {
                            if (it.isSuccessful) {
                                if (response.body() != null && response.body()!!.result != null) {
                                    // A phone number returned by the server replaces the stored
                                    // one. This write goes through profileRepository.pref rather
                                    // than this class's own preferences reference.
                                    response.body()?.result?.profileResult?.let { profile ->
                                        profile.phoneNumber?.run {
                                            PreferenceHelper[profileRepository.pref, "PREF_KEY_PHONE_NUMBER"] =
                                                this
                                        }
                                    }
                                    val data = response.body()!!
                                    // The global profile is replaced before setProfile runs,
                                    // because setProfile reads its counts from
                                    // Constants.profileDetails.
                                    Constants.profileDetails = data.result
                                    data.result.profileResult?.let {
                                        cacheProfileResult(it)
                                    }
                                    // postValue delivers later on the main thread, while
                                    // setProfile sets the value right away. Both pass the same
                                    // ProfileResult object, since Constants.profileDetails was
                                    // just set to data.result, so the counts written by setProfile
                                    // are present whichever update observers see last.
                                    if (updateProfileResponse)
                                        userProfileResponse.value = data
                                    else {
                                        userProfile.postValue(data.result.profileResult)
                                        setProfile()
                                    }
                                    isLoading.value = false
                                } else {
                                    response.body()?.meta?.errorCode?.let { errorCode ->
                                        profileRepository.apiError.errorCode = errorCode
                                        profileRepository.apiError.errorMessage =
                                            response.body()?.meta?.errorMessage
                                        apiError.value = profileRepository.apiError
                                        isLoading.value = false
                                    }
                                }
                            } else {
                                val body = profileRepository.parseErrorBody(response)
                                if (body is ApiError) {
                                    profileRepository.checkIfAuthError(body)
                                    apiError.value = body
                                    isLoading.value = false
                                } else {
                                    // A parsed non-error body takes the same path as the success
                                    // branch: store it globally, cache it, then publish according
                                    // to updateProfileResponse.
                                    val successBody = body as ProfileDetailResponse
                                    Constants.profileDetails = successBody.result
                                    successBody.result.profileResult?.let {
                                        cacheProfileResult(it)
                                    }

                                    if (updateProfileResponse)
                                        userProfileResponse.value = successBody
                                    else {
                                        userProfile.postValue(successBody.result.profileResult)
                                        setProfile()
                                    }
                                    isLoading.value = false
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Saves the profile as Gson JSON under the profile key after every successful fetch. Logout
     * overwrites this entry with an empty string.
     */
    fun cacheProfileResult(profileResult: ProfileResult) {
        val gson = Gson()
        val json = gson.toJson(profileResult, ProfileResult::class.java)
        PreferenceHelper[pref, "PREF_KEY_PROFILE"] = json
    }

    /**
     * Reads with no default and maps a missing value to an empty string.
     */
    fun getPhone(): String {
        return PreferenceHelper.get<String>(pref, "PREF_KEY_PHONE_NUMBER") ?: ""
    }

}
