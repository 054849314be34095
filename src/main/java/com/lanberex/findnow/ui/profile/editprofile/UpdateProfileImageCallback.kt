/*
 * Turns the Retrofit result of uploading a profile image into CreateProfileViewModel state,
 * preferences and the cached Constants.profileDetails. The image URL in result.string is written
 * into the cached profile, and also into preferences when it is longer than three characters; the
 * whole response is posted to updateImageResponse. Error bodies that are not an ApiError are
 * treated as an ImageUploadResponse, and transport failures are logged and sent to apiFailure.
 */
package com.lanberex.findnow.ui.profile.editprofile

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ImageUploadResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileImageCallback(private val profileRepository: ProfileRepository, private val viewModel: CreateProfileViewModel, viewModel1: CreateProfileViewModel, viewModel2: CreateProfileViewModel) : Callback<ImageUploadResponse> {
    override fun onResponse(call: Call<ImageUploadResponse>?, responseNullable: Response<ImageUploadResponse>?) {
        responseNullable?.let { response ->
            if (response.isSuccessful) {
                // The upload counts as done only when a 2xx body has a non-null result.
                if (response.body()?.result != null) {
                    val imageUploadResponse = response.body()!!
                    var profileImageUrl: String? = imageUploadResponse.result.string
                    // Null counts as length 0; for example, an 8-character URL is stored, while
                    // null or a 3-character string is not.
                    if ((profileImageUrl?.length ?: 0) > 3) {
                        PreferenceHelper.set(viewModel.pref, "PREF_KEY_PROFILE_IMAGE_URL", imageUploadResponse.result.string)
                    }
                    // The cached profile gets the value even when it was too short to store;
                    // nothing changes if no profile is cached.
                    Constants.profileDetails?.profileResult?.image = imageUploadResponse.result.string
                    viewModel.updateImageResponse.value = imageUploadResponse
                    viewModel.isLoading.value = false
                } else {
                    // With no result, an error is posted only when meta has an error code;
                    // otherwise isLoading keeps its value.
                    response.body()?.meta?.errorCode?.let { errorCode ->
                        profileRepository.apiError.errorCode = errorCode
                        profileRepository.apiError.errorMessage = response.body()?.meta?.errorMessage
                        viewModel.apiError.value = profileRepository.apiError
                        viewModel.isLoading.value = false
                    }
                }
            } else {
                when (val errorBody = profileRepository.parseErrorBody(response)) {
                    is ApiError -> {
                        profileRepository.checkIfAuthError(errorBody)
                        viewModel.apiError.value = errorBody
                        viewModel.isLoading.value = false

                    }
                    else -> {
                        (errorBody as ImageUploadResponse).let { imageUploadResponse ->
                            var profileImageUrl: String? = imageUploadResponse.result.string
                            if ((profileImageUrl?.length ?: 0) > 3) {
                                PreferenceHelper.set(viewModel.pref, "PREF_KEY_PROFILE_IMAGE_URL", imageUploadResponse.result.string)
                            }
                            Constants.profileDetails?.profileResult?.image = imageUploadResponse.result.string
                            viewModel.updateImageResponse.value = imageUploadResponse
                            viewModel.isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ImageUploadResponse>?, t: Throwable?) {
        // Unlike the other profile callbacks, this one prints the stack trace and posts the
        // localized message.
        t?.printStackTrace()
        viewModel.apiFailure.value = t?.localizedMessage
        viewModel.isLoading.value = false
    }

}
