/*
 * Turns the Retrofit result of a follow request into view model state. Every outcome treated as
 * success calls viewModel.getFollows() to refresh, clears isLoading, publishes the ProfileResult,
 * which may be null, to apiResponse and sends sendInvitationEvent(true, "request"). Error outcomes
 * clear isLoading, publish an ApiError and send the event with false. Success covers a 2xx body
 * with result, a 2xx body without result whose meta has no errorCode, and a non-2xx body that
 * repository.parseErrorBody returns as a ProfileResponse.
 */
package com.lanberex.findnow.ui.invitation

import android.util.Log
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.ProfileResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResponse
import com.lanberex.findnow.data.repository.FollowRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendFollowRequestCallback(
        val repository: FollowRepository,
        private val viewModel: SendInvitationViewModel) : Callback<ProfileResponse> {


    override fun onResponse(call: Call<ProfileResponse>?, response: Response<ProfileResponse>?) {
        response?.let { it ->
            if (it.isSuccessful) {
                when {
                    it.body()?.result != null -> {
                        val profileResult =  it.body()?.result
                        viewModel.getFollows()
                        viewModel.isLoading.value = false
                        viewModel.apiResponse.value = profileResult
                        viewModel.sendInvitationEvent(true, "request")
                        return
                    }
                    else -> {
                        response.body()?.let {
                            if (it.meta != null) {
                                it.meta?.errorCode?.let { errorCode ->
                                    repository.apiError.errorCode = errorCode
                                    repository.apiError.errorMessage =
                                            it.meta?.errorMessage ?: ""

                                    viewModel.isLoading.value = false
                                    viewModel.apiError.value = repository.apiError
                                    viewModel.sendInvitationEvent(false, "request")
                                    return
                                }
                            }
                        }

                        // Reached for a 2xx response with no body, no meta, or meta without
                        // errorCode; it is still reported as a successful request, with null
                        // published to apiResponse.
                        val profileResult: ProfileResult? = null
                        viewModel.getFollows()
                        viewModel.isLoading.value = false
                        viewModel.apiResponse.value = profileResult
                        viewModel.sendInvitationEvent(true, "request")
                    }
                }
            } else {
                Log.e("Error Body", response.errorBody().toString())
                val error = repository.parseErrorBody(it)
                when (error) {
                    is ApiError -> {
                        repository.checkIfAuthError(error)
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = error
                        viewModel.sendInvitationEvent(false, "request")
                    }
                    is SearchResponse -> {}
                    is ProfileResponse -> {
                        val profileResult: ProfileResult? = error.result
                        viewModel.getFollows()
                        viewModel.isLoading.value = false
                        viewModel.apiResponse.value = profileResult
                        viewModel.sendInvitationEvent(true, "request")
                    }
                }


            }
        }
    }

    override fun onFailure(call: Call<ProfileResponse>?, t: Throwable?) {
        // With a null throwable nothing happens. The template turns a null localizedMessage into
        // the text "null".
        t?.let {
            viewModel.isLoading.value = false
            viewModel.apiFailure.value = "${it.localizedMessage}"
            viewModel.sendInvitationEvent(false, "request")
        }
    }
}
