/*
 * Applies a profile-detail reply. The phone number and, when long enough, the image URL are saved
 * to preferences; the result becomes Constants.profileDetails, and its profileResult is cached
 * through the view model. The full response is published on profileResponse only when the request
 * came from a notification. Error bodies the repository parses as ProfileDetailResponse are cached
 * the same way, while a parsed ApiError or a meta error code is published on apiError.
 */
package com.lanberex.findnow.ui.main

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileCallback(
    private val repository: ProfileRepository,
    private val viewModel: MainViewModel,
    private val isComingFromNotification: Boolean
) : Callback<ProfileDetailResponse> {
    override fun onResponse(
        call: Call<ProfileDetailResponse>?,
        response: Response<ProfileDetailResponse>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val result = data.result
                if (result != null) {
                    val profileResult = result.profileResult
                    if (profileResult != null) {
                        val phoneNumber = profileResult.phoneNumber
                        // A null phone number leaves any previously saved one in place.
                        if (phoneNumber != null) PreferenceHelper.set(
                            repository.pref,
                            "PREF_KEY_PHONE_NUMBER",
                            phoneNumber
                        )
                    }

                    // This re-reads the same body checked above, so the non-null assertion holds.
                    val response2 = response.body()!!

                    // Callers not coming from a notification get no profileResponse update, only
                    // the cached data.
                    if (isComingFromNotification) {
                        viewModel.profileResponse.value = response2
                    }

                    Constants.profileDetails = response2.result

                    response2.result.profileResult?.let { viewModel.cacheProfileResult(it) }

                    // A null image counts as length 0. Only values longer than three characters
                    // are saved, so a four-character string is stored and a three-character one is
                    // not.
                    if ((response2.result.profileResult?.image?.length ?: 0) > 3) {
                        PreferenceHelper.set(viewModel.pref, "PREF_KEY_PROFILE_IMAGE_URL", response2.result.profileResult?.image)
                    }

                    return
                }
            }

            val responseBody = response.body()
            if (responseBody != null) {
                val meta = responseBody.meta
                if (meta != null) {
                    val errorCode = meta.errorCode
                    if (errorCode != null) {
                        repository.apiError.errorCode = errorCode
                        // The shared apiError keeps its earlier message when meta carries none.
                        repository.apiError.errorMessage = meta.errorMessage ?: repository.apiError.errorMessage
                        viewModel.apiError.value = repository.apiError
                    }
                }
            }

        } else {
            val apiError = repository.parseErrorBody(response)
            if (apiError is ApiError) {
                repository.checkIfAuthError(apiError)
                viewModel.apiError.value = apiError
            } else {
                // A parsed error body that is not an ApiError is taken as profile data; no phone
                // number is saved on this path.
                val response2 = apiError as ProfileDetailResponse

                if (isComingFromNotification) {
                    viewModel.profileResponse.value = response2
                }
                /*
                    if request is not good, still server sends data so cache it.
                 */
                Constants.profileDetails = response2.result

                response2.result.profileResult?.let {
                    viewModel.cacheProfileResult(it)
                }

                if ((response2.result.profileResult?.image?.length ?: 0) > 3) {
                    PreferenceHelper.set(viewModel.pref, "PREF_KEY_PROFILE_IMAGE_URL", response2.result.profileResult?.image)
                }
            }

        }

    }

    override fun onFailure(call: Call<ProfileDetailResponse>?, t: Throwable?) {
        viewModel.apiFailure.value = t?.localizedMessage
    }
}
