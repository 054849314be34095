/*
 * Handles the reply to sending a follow request and hands the profile result, an ApiError or a
 * failure message to FollowViewModel. On success the body is checked in order: a result is posted;
 * failing that, a meta error code becomes an ApiError; failing that, apiResponse is set to null.
 * Each step returns, so only one of these is posted. Failed replies are logged, then parsed by the
 * repository and dispatched by their type.
 */
package com.lanberex.findnow.ui.profile.follow

import android.util.Log
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.data.model.remote.profile.ProfileResponse
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResponse
import com.lanberex.findnow.data.repository.FollowRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendFollowRequestCallback(
    private val repository: FollowRepository,
    private val viewModel: FollowViewModel,
    private val followRequest: FollowRequest,
) : Callback<ProfileResponse> {

    override fun onResponse(
        call: Call<ProfileResponse>?,
        response: Response<ProfileResponse>?
    ) {

        response?.let {
            when {
                it.isSuccessful -> {

                    (it.body())?.result?.let { result ->
                        viewModel.isLoading.value = false
                        viewModel.apiResponse.value = result
                        return
                    }
                    it.body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        // The message is copied from meta with no fallback, so it may be null.
                        repository.apiError.errorMessage = it.body()?.meta?.errorMessage
                        val error = repository.apiError
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = error
                        return
                    }
                    viewModel.isLoading.value = false
                    // Reached when the body is missing or has neither a result nor an error code,
                    // so observers receive null.
                    viewModel.apiResponse.value = null
                }
                else -> {

                    Log.e("Error Body", it.errorBody().toString())

                    // Each parsed type is handled on its own, and a ProfileResponse error body is
                    // published like a success through its result.
                    when (val errorResponse = repository.parseErrorBody(it)) {

                        is ApiError -> {
                            repository.checkIfAuthError(errorResponse)
                            viewModel.isLoading.value = false
                            viewModel.apiError.value = errorResponse

                        }
                        is SearchResponse -> {
                            // Search responses are ignored here
                        }
                        is ProfileResponse -> {
                            viewModel.isLoading.value = false
                            viewModel.apiResponse.value = errorResponse.result
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ProfileResponse>?, t: Throwable?) {
        t?.let {
            viewModel.isLoading.value = false
            // A null throwable posts nothing, and a null message is posted as the text "null".
            viewModel.apiFailure.value = t?.localizedMessage.toString()
        }
    }
}
