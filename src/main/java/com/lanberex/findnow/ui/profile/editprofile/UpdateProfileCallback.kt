/*
 * Turns the Retrofit result of saving the profile into CreateProfileViewModel state. A
 * ProfileResult, taken from a 2xx body's result or parsed directly from an error reply, marks the
 * account as having a profile, is set as the user and is posted to apiResponse. A 2xx body without
 * result becomes an apiError only when meta has an error code, and transport failures go to
 * apiFailure.
 */
package com.lanberex.findnow.ui.profile.editprofile

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ProfileResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileCallback(private val profileRepository: ProfileRepository, private val viewModel: CreateProfileViewModel, viewModel1: CreateProfileViewModel, viewModel2: CreateProfileViewModel) : Callback<ProfileResponse> {
    override fun onResponse(call: Call<ProfileResponse>?, responseNullable: Response<ProfileResponse>?) {
        responseNullable?.let { response ->
            if (response.isSuccessful) {
                response.body()?.let {profileResponse ->
                    profileResponse.result?.let {profileResult ->
                        Constants.accountInformation?.hasProfile = true
                        // If Constants.accountInformation is null, the hasProfile flag is skipped,
                        // but the view model is still updated.
                        viewModel.setUser(profileResult)
                        viewModel.isLoading.value = false
                        viewModel.apiResponse.value = profileResult
                    } ?: run {
                        // With neither a result nor an error code, nothing is posted and isLoading
                        // keeps its value.
                        response.body()?.meta?.errorCode?.let { errorCode ->
                            profileRepository.apiError.errorCode = errorCode
                            profileRepository.apiError.errorMessage = response.body()?.meta?.errorMessage
                            viewModel.isLoading.value = false
                            viewModel.apiError.value = profileRepository.apiError
                        }
                    }
                }
            } else {
                // Non-2xx: bodies that are not an ApiError are cast to ProfileResult itself, not
                // to a ProfileResponse wrapper.
                when (val errorBody = profileRepository.parseErrorBody(response)) {
                    is ApiError -> {
                        profileRepository.checkIfAuthError(errorBody)
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = errorBody
                    }
                    else -> {
                        (errorBody as ProfileResult).let { profileResult ->
                            Constants.accountInformation?.hasProfile = true
                            viewModel.setUser(profileResult)
                            viewModel.isLoading.value = false
                            viewModel.apiResponse.value = profileResult
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading stops and the throwable's message, possibly null, is posted.
     */
    override fun onFailure(call: Call<ProfileResponse>?, t: Throwable?) {
        viewModel.isLoading.value = false
        viewModel.apiFailure.value = t?.message
    }

}
