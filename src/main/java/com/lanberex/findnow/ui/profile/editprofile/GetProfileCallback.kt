/*
 * Turns the Retrofit result of fetching the profile into CreateProfileViewModel state and the
 * process-wide Constants.profileDetails. A body with result, from a 2xx reply or parsed from an
 * error reply, is posted to profileDetailResponse, and its profileResult is cached in the view
 * model. A 2xx body without result becomes an apiError when meta has an error code, and transport
 * failures go to apiFailure.
 */
package com.lanberex.findnow.ui.profile.editprofile

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetProfileCallback(private val profileRepository: ProfileRepository, private val viewModel: CreateProfileViewModel, viewModel1: CreateProfileViewModel, viewModel2: CreateProfileViewModel) : Callback<ProfileDetailResponse> {
    override fun onResponse(call: Call<ProfileDetailResponse>?, responseNullable: Response<ProfileDetailResponse>?) {
        responseNullable?.let { response ->
            if (response.isSuccessful) {
                response.body()?.let { detailResponse ->
                    detailResponse.result?.let {
                        // Only the 2xx path stores the phone number in preferences, and only when
                        // the profile has one.
                        it.profileResult?.phoneNumber?.let { number ->
                            PreferenceHelper.set(profileRepository.pref, "PREF_KEY_PHONE_NUMBER", number)
                        }
                        val profileDetailResponse = response.body()!!
                        // Shared global: UpdateProfileImageCallback later writes a new image URL
                        // into the profileResult held here.
                        Constants.profileDetails = profileDetailResponse.result
                        viewModel.profileDetailResponse.value = profileDetailResponse

                        profileDetailResponse.result.profileResult?.run { viewModel.cacheProfileResult(this) }

                        viewModel.isLoading.value = false
                    } ?: response.body()?.meta?.errorCode?.let { errorCode ->
                        profileRepository.apiError.errorCode = errorCode
                        // Reached only when result is null and meta has an error code; if neither
                        // exists, nothing is posted and isLoading keeps its value.
                        profileRepository.apiError.errorMessage = response.body()?.meta?.errorMessage
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = profileRepository.apiError

                    }
                }
            } else {
                // Non-2xx: an ApiError is checked for auth failure and posted; anything else is
                // cast to ProfileDetailResponse and handled like a success.
                when (val errorBody = profileRepository.parseErrorBody(response)) {
                    is ApiError -> {
                        profileRepository.checkIfAuthError(errorBody)
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = errorBody
                    }
                    else -> {
                        (errorBody as ProfileDetailResponse).let {profileDetailResponse ->
                            Constants.profileDetails = profileDetailResponse.result
                            viewModel.profileDetailResponse.value = profileDetailResponse
                            profileDetailResponse.result.profileResult?.run { viewModel.cacheProfileResult(this) }

                            viewModel.isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Network or processing failure: loading stops and the throwable's message, possibly null, is
     * posted.
     */
    override fun onFailure(call: Call<ProfileDetailResponse>?, t: Throwable?) {
        viewModel.isLoading.value = false
        viewModel.apiFailure.value = t?.message
    }


}
