/*
 * Turns the Retrofit result of a profile-detail request into view model state. A 2xx body carrying
 * result stores the phone number in preferences, sets the shared Constants.profileDetails, caches
 * profileResult in the view model and clears isLoading. A 2xx body without result is reported only
 * when its meta has an errorCode. A non-2xx body goes through repository.parseErrorBody and is
 * handled either as an ApiError or as a ProfileDetailResponse that takes the success path without
 * the phone number step.
 */
package com.lanberex.findnow.ui.invitation

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetFollowsCallback(val repository: ProfileRepository,
                         private val viewModel: SendInvitationViewModel) : Callback<ProfileDetailResponse> {

    override fun onResponse(call: Call<ProfileDetailResponse>?, response: Response<ProfileDetailResponse>?) {
        response?.let {
            if (it.isSuccessful) {
                when {
                    it.body()?.result != null -> {
                        // The phone number is written only when present, so a response without one
                        // leaves the previously stored preference unchanged.
                        val phoneNumber = it.body()?.result?.profileResult?.phoneNumber
                        phoneNumber?.let { number ->
                            PreferenceHelper.set(repository.pref, "PREF_KEY_PHONE_NUMBER", number)
                        }

                        Constants.profileDetails = it.body()!!.result

                        val profileDetails = it.body()!!.result
                        if (profileDetails.profileResult != null) {
                            viewModel.cacheProfileResult(profileDetails.profileResult!!)
                        }

                        viewModel.isLoading.value = false
                        return
                    }
                    else -> {
                        response.body()?.let {
                            if (it.meta != null) {
                                it.meta?.errorCode?.let { errorCode ->
                                    repository.apiError.errorCode = errorCode
                                    repository.apiError.errorMessage =
                                        it.meta?.errorMessage

                                    viewModel.apiError.value = repository.apiError
                                    viewModel.isLoading.value = false
                                }
                            }
                        }
                    }
                }

            } else {
                val error = repository.parseErrorBody(it)
                when (error) {
                    is ApiError -> {
                        repository.checkIfAuthError(error)
                        viewModel.apiError.value = error
                        viewModel.isLoading.value = false
                    }
                    else -> {
                        // This branch expects parseErrorBody to yield a ProfileDetailResponse
                        // whenever it is not an ApiError; the cast has no fallback for other
                        // types.
                        error as ProfileDetailResponse
                        Constants.profileDetails = error.result

                        val profileDetails = error.result
                        if (profileDetails.profileResult != null) {
                            viewModel.cacheProfileResult(profileDetails.profileResult!!)
                        }

                        viewModel.isLoading.value = false
                    }
                }

            }
        }

    }

    override fun onFailure(call: Call<ProfileDetailResponse>?, t: Throwable?) {
        // A null throwable publishes null to apiFailure, and isLoading is cleared either way.
        viewModel.apiFailure.value = t?.localizedMessage
        viewModel.isLoading.value = false
    }

}
