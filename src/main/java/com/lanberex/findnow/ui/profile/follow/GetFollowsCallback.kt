/*
 * Handles the reply to a profile-detail request by passing the profile to preferences, Constants
 * and FollowViewModel, then rebuilding the follow list. Two replies go through the same publish
 * steps: a successful reply with a result, and a failed reply whose error body parses to a
 * ProfileDetailResponse. Only the successful one saves the phone number. Other outcomes end in an
 * ApiError or a failure message on the view model. Every path that publishes something also turns
 * isLoading off.
 */
package com.lanberex.findnow.ui.profile.follow

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetFollowsCallback(
    private val repository: ProfileRepository,
    private val viewModel: FollowViewModel
) : Callback<ProfileDetailResponse> {

    override fun onResponse(call: Call<ProfileDetailResponse>?, response: Response<ProfileDetailResponse>?) {
        response?.let {
            if (it.isSuccessful) {
                it.body()?.result?.let { result ->
                    result.profileResult?.phoneNumber?.let { phoneNumber ->
                        PreferenceHelper.set(repository.pref,
                            "PREF_KEY_PHONE_NUMBER", phoneNumber
                        )
                    }
                    Constants.setProfileDetails(it.body()!!.result)
                    result.profileResult?.let { profileResult ->
                        viewModel.cacheProfileResult(profileResult)
                    }
                    // setFollowList runs after the profile has been cached and before the response
                    // is posted to apiFollowResponse.
                    viewModel.setFollowList()
                    viewModel.apiFollowResponse.value = it.body()
                    viewModel.isLoading.value = false
                } ?: run {
                    // Reached when the body or its result is null; a meta error code is turned
                    // into an ApiError, and with no code nothing is posted.
                    it.body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        // When meta has no message, the repository's apiError keeps the message it
                        // already held.
                        repository.apiError.errorMessage = it.body()?.meta?.errorMessage ?: repository.apiError.errorMessage
                        val error = repository.apiError
                        viewModel.apiError.value = error
                        viewModel.isLoading.value = false
                    }
                }
            } else {
                when (val errorResponse = repository.parseErrorBody(it)) {

                    is ApiError -> {
                        // The auth check runs on the parsed error before it is posted to the view
                        // model.
                        repository.checkIfAuthError(errorResponse)
                        viewModel.apiError.value = errorResponse
                        viewModel.isLoading.value = false
                    }
                    else -> {
                        // Any result that is not an ApiError is read as a ProfileDetailResponse
                        // and published like a success, except that the phone number is not
                        // stored.
                        val detailResponse = errorResponse as ProfileDetailResponse
                        Constants.setProfileDetails(detailResponse.result)
                        detailResponse.result.profileResult?.let { profileResult ->
                            viewModel.cacheProfileResult(profileResult)
                        }
                        viewModel.setFollowList()
                        viewModel.apiFollowResponse.value = detailResponse
                        viewModel.isLoading.value = false
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ProfileDetailResponse>?, t: Throwable?) {
        // A null throwable or message posts null.
        viewModel.apiFailure.value = t?.localizedMessage
        viewModel.isLoading.value = false
    }
}
