/*
 * Backs a create-or-edit profile screen: it checks the typed name, surname and email, sends
 * profile updates, loads the stored profile, and uploads or removes the profile photo. Each
 * network call sets isLoading to true, enqueues a request built from repository.apiService with a
 * callback from the repository, and routes success, API error and failure into separate LiveData
 * fields for the screen to observe. State is shared through SharedPreferences (phone number,
 * token, cached profile JSON, image URL, login flag) and through the global Constants object
 * (account token, profileDetails, tempUserBitmap, localizationMap). createUserForBinding merges
 * typed values, the cached profile and Constants.profileDetails to fill the form.
 */
package com.lanberex.findnow.ui.profile.editprofile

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
import com.lanberex.findnow.data.model.local.UserForBinding
import com.lanberex.findnow.data.model.remote.modelforpost.ImageDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.SaveUserModel
import com.lanberex.findnow.data.model.remote.profile.FollowResult
import com.lanberex.findnow.data.model.remote.profile.ImageUploadResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.screenmodels.CreateProfileScreenModel
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.extentions.isValidEmail
import com.lanberex.findnow.utils.BitmapUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PermissionManager
import com.lanberex.findnow.utils.helper.PreferenceHelper

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no Android context; reads and writes go through the injected preferences, and permission
 * changes go to permissionManager.
 */
class CreateProfileViewModel(
    private val pref: SharedPreferences,
    private val permissionManager: PermissionManager,
    private val logger: AppEventsLogger,
    private val repository: ProfileRepository
) :
    ViewModel() {
    private val TAG = CreateProfileViewModel::class.java.simpleName
    /**
     * apiError, isLoading and apiFailure are shared by every request in this class, so observers
     * cannot tell which call produced a value.
     */
    var apiError = MutableLiveData<ApiError>()
    var isLoading = MutableLiveData<Boolean>()
    var apiFailure = MutableLiveData<String>()
    /**
     * Overwritten from Constants.accountInformation before getProfileInfo and updateProfileImage;
     * if no account token is available it keeps whatever value it had before.
     */
    var token = ""
    var apiResponse = MutableLiveData<ProfileResult>()
    var profileDetailResponse = MutableLiveData<ProfileDetailResponse>()
    val updateImageResponse = MutableLiveData<ImageUploadResponse>()
    var isProfileImageDeleted = MutableLiveData<Boolean>()
    var userBitmap = MutableLiveData<Bitmap>()
    var phoneNumber = MutableLiveData<String>()
    var hasProfileImage = false
    /**
     * These three values are filled by setUserForFields and take priority over any stored profile
     * in createUserForBinding.
     */
    var userNameForCache: String = ""
    var userLastnameForCache: String = ""
    var userEmailForCache: String = ""
    /**
     * Receives the localized message for the first field that fails validation, not a field key.
     */
    var whichFieldIsNotValid = MutableLiveData<String>()
    var createProfileScreenModel = MutableLiveData<CreateProfileScreenModel>()
    /**
     * Assigned only when inputsAreValid passes every check, so reading it before a valid submit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var user: SaveUserModel

    /**
     * Publishes the stored phone number only when it is non-empty; otherwise phoneNumber keeps its
     * previous value.
     */
    fun checkPhonenumber() {
        pref.getString("PREF_KEY_PHONE_NUMBER", "").let {
            if (!it.isNullOrEmpty()) {
                phoneNumber.value = it
            }
        }
    }

    fun isNumberEmpty(): Boolean {
        return pref.getString("PREF_KEY_PHONE_NUMBER", "").isNullOrEmpty()
    }

    /**
     * Checks run in order (name, then surname, then email) and stop at the first failure, so only
     * one message is shown. Email is optional: null or empty skips the format check. For example,
     * name "Ann", surname "" and email "x" produce only the surname message, and no request is
     * sent. If the localization entry is missing, nothing is posted, but the method still returns.
     */
    fun inputsAreValid(name: String?, surname: String?, email: String?) {
        if (name.isNullOrEmpty()) {
            Constants.localizationMap?.get(LocalizationConstants.validationProfileBaseName)
                ?.let { whichFieldIsNotValid.value = it }
            return
        }
        if (surname.isNullOrEmpty()) {
            Constants.localizationMap?.get(LocalizationConstants.validationProfileBaseSurname)
                ?.let { whichFieldIsNotValid.value = it }

            return
        }
        if (!email.isNullOrEmpty()) {
            if (!email.isValidEmail()) {
                Constants.localizationMap?.get(LocalizationConstants.validationProfileBaseEmail)
                    ?.let { whichFieldIsNotValid.value = it }
                return
            }
        }


        // Reached only after every check passes; the update request then carries the possibly null
        // or empty email unchanged.
        isLoading.value = true
        user = SaveUserModel(name, surname, email, "")
        with(repository) {
            apiService.updateProfile(user).enqueue(doUpdateProfile(
                {
                    isLoading.value = false
                    apiResponse.value = it
                },
                {
                    isLoading.value = false
                    apiError.value = it
                },
                {
                    isLoading.value = false
                    apiFailure.value = it
                }
            ))
        }
    }

    /**
     * Returns the empty default when the key was never written; the !! throws only if a null was
     * explicitly stored.
     */
    fun getImageUrl(): String {
        return pref.getString("PREF_KEY_PROFILE_IMAGE_URL", "")!!
    }

    /**
     * Fetches the profile only when a phone number is stored; otherwise nothing happens and
     * isLoading is left untouched.
     */
    fun getProfileInfo() {
        Logger.d(TAG + "getProfileInfo")
        Constants.accountInformation?.token?.let { token = it }
        pref.getString("PREF_KEY_PHONE_NUMBER", "").let {
            if (!it.isNullOrEmpty()) {
                isLoading.value = true
                with(repository) {
                    apiService.getProfile(token).enqueue(getProfile(
                        {
                            isLoading.value = false
                            profileDetailResponse.value = it
                        },
                        {
                            isLoading.value = false
                            apiError.value = it
                        },
                        {
                            isLoading.value = false
                            apiFailure.value = it
                        }
                    ))
                }
            }
        }
    }

    /**
     * Order matters: the global profile is replaced first, then persisted as JSON, then the login
     * flag is set, so later reads see a consistent logged-in state.
     */
    fun setUser(profileResult: ProfileResult) {
        Constants.profileDetails = FollowResult(profileResult, null)
        cacheProfileResult(profileResult)
        setLoginStatus()
    }

    fun setLoginStatus() {
        PreferenceHelper.set(pref, "PREF_KEY_FOR_LOGIN_STATUS", true)
    }

    fun cacheProfileResult(profileResult: ProfileResult) {
        // Serializes with an explicit type so takeProfileFromCache can read it back as a
        // ProfileResult.
        val gsonResult = Gson().toJson(profileResult, ProfileResult::class.java)
        PreferenceHelper.set(pref, "PREF_KEY_PROFILE", gsonResult)
    }

    /**
     * Treats a stored profile with an empty name as absent, so a cached surname or email is
     * ignored whenever the cached name is blank. Each call reads and parses the preference string
     * again.
     */
    fun takeProfileFromCache(): ProfileResult? {
        val cachedProfileResultString = pref.getString("PREF_KEY_PROFILE", "")

        if (cachedProfileResultString.isNullOrEmpty()) {
            return null
        } else {
            val cachedProfileResult =
                Gson().fromJson(cachedProfileResultString, ProfileResult::class.java)

            return if (cachedProfileResult?.name.isNullOrEmpty()) {
                null
            } else {
                cachedProfileResult
            }
        }
    }

    /**
     * Logs the screen view to both Answers and the Facebook logger, then builds the labels; each
     * label is null when localizationMap is null or lacks that key.
     */
    fun setCreateProfileScreenModel() {
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Create Profile Tab"))

        val bundle = Bundle()
        bundle.putString("fb_mobile_content_view", "Create Profile Tab")
        logger.logEvent("fb_mobile_content_view", bundle)

        createProfileScreenModel.value = CreateProfileScreenModel(
            Constants.localizationMap?.get(LocalizationConstants.profileCreateTitle),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateTextBoxName),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateTextBoxSurname),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateTextBoxEmail),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateTextBoxPhone),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateButtonEditPhoto),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateButtonSave),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateActionTakePhoto),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateActionUseLibrary),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateActionRemove),
            Constants.localizationMap?.get(LocalizationConstants.profileCreateActionCancel)
        )
    }

    /**
     * Decodes the picked file into a bitmap and publishes it before uploading, so the screen can
     * show the new photo while the request runs. The same bitmap is also kept globally in
     * Constants.tempUserBitmap.
     */
    fun createMultiPart(filePath: String) {
        val file = File(filePath)

        Constants.tempUserBitmap = BitmapUtils.createBitmapFromFile(file, filePath)
        userBitmap.value = Constants.tempUserBitmap

        // The request body is built from the file returned here, not from the original filePath.
        val fileToUpload = BitmapUtils.saveBitmapToFile(file, filePath)

        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, fileToUpload)
        // The multipart field name "profileImage" and the separate plain-text key part carry the
        // same value.
        val multiPartBody =
            MultipartBody.Part.createFormData(
                "profileImage",
                fileToUpload.name,
                requestBody
            )
        val keyForUpload =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "profileImage")

        updateProfileImage(multiPartBody, keyForUpload)
    }

    /**
     * Can also be called directly with prebuilt parts; the token is refreshed from Constants
     * before the request is sent.
     */
    fun updateProfileImage(
        fileToUpload: MultipartBody.Part,
        keyForUpload: RequestBody
    ) {
        Constants.accountInformation?.token?.let { token = it }
        isLoading.value = true
        with(repository) {
            apiService.profilePhotoUpload(
                token,
                fileToUpload,
                keyForUpload
            ).enqueue(doUpdateImage(
                {
                    isLoading.value = false
                    updateImageResponse.value = it
                },
                {
                    isLoading.value = false
                    apiError.value = it
                },
                {
                    isLoading.value = false
                    apiFailure.value = it
                }
            ))
        }
    }

    /**
     * Reads the token from preferences under its own key, unlike the other calls, which use
     * Constants.accountInformation.
     */
    fun deleteProfileImage() {
        val token =
            pref.getString("PREF_KEY_FOR_TOKEN", "")

        // The global temporary bitmap is cleared before the request is sent, whatever its outcome.
        Constants.tempUserBitmap = null
        // The check only excludes null, so a stored empty token still sends a request.
        if (token != null) {
            isLoading.value = true
            with(repository) {
                apiService.deleteProfileImage(ImageDeletePostModel(token))
                    .enqueue(deleteProfileImageCallback {
                        isLoading.value = false
                        isProfileImageDeleted.value = true
                    })
            }
        }
    }

    /**
     * True only when the global profile has both a non-empty name and a non-empty surname; a
     * missing profile gives false.
     */
    fun checkProfileResult(): Boolean {
        return if (!Constants.profileDetails?.profileResult?.name.isNullOrEmpty() &&
            !Constants.profileDetails?.profileResult?.surname.isNullOrEmpty()
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Clears the avatar only locally (stored URL, global bitmap and the in-memory image field) and
     * sends no request.
     */
    fun deleteAvatarFromUI() {
        PreferenceHelper.set(pref, "PREF_KEY_PROFILE_IMAGE_URL", "")
        Constants.userImageAsBitmap = null

        if (!Constants.profileDetails?.profileResult?.image.isNullOrEmpty()) {
            Constants.profileDetails?.profileResult?.image = ""
        }
    }

    /**
     * Passes straight through to the injected PermissionManager.
     */
    fun changePermissionStatus(permissionName: String, permissionStatus: Int) {
        permissionManager.changePermissionStatus(permissionName, permissionStatus)
    }

    /**
     * Typically fed with the current text-field values so they survive when the binding model is
     * rebuilt.
     */
    fun setUserForFields(userName: String, userLastName: String, userEmail: String) {
        userNameForCache = userName
        userLastnameForCache = userLastName
        userEmailForCache = userEmail
    }

    // Each field prefers the typed-in value, then the cached profile, then the loaded profile details.
    fun createUserForBinding(): UserForBinding {
        val userForBinding =
            UserForBinding(
                name = "",
                surname = "",
                email = ""
            )

        // Example: if nothing has been typed for the name and the cached name is "Ann", the name
        // becomes "Ann"; Constants is consulted only when both are empty.
        if (userNameForCache.isNotEmpty()) {
            userForBinding.name = userNameForCache
        } else {
            if (!takeProfileFromCache()?.name.isNullOrEmpty()) {
                userForBinding.name = takeProfileFromCache()?.name!!
            } else {
                // The Constants fallback applies only when checkProfileResult is true, so a
                // profile holding just a name or just a surname contributes nothing to any field.
                if (checkProfileResult()) {
                    userForBinding.name =
                        Constants.profileDetails?.profileResult?.name ?: ""
                }
            }
        }
        if (userLastnameForCache.isNotEmpty()) {
            userForBinding.surname = userLastnameForCache
        } else {
            if (!takeProfileFromCache()?.surname.isNullOrEmpty()) {
                userForBinding.surname = takeProfileFromCache()?.surname!!
            } else {
                if (checkProfileResult()) {
                    userForBinding.surname =
                        Constants.profileDetails?.profileResult?.surname ?: ""
                }
            }
        }
        if (userEmailForCache.isNotEmpty()) {
            userForBinding.email = userEmailForCache
        } else {
            // Each branch may call takeProfileFromCache twice, parsing the stored JSON again each
            // time.
            if (!takeProfileFromCache()?.email.isNullOrEmpty()) {
                userForBinding.email = takeProfileFromCache()?.email!!
            } else {
                if (checkProfileResult()) {
                    userForBinding.email =
                        Constants.profileDetails?.profileResult?.email ?: ""
                }
            }
        }

        // Any field with no source stays as the empty string it was created with.
        return userForBinding
    }
}
