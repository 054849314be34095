/*
 * Handles the reply to confirming a follow request and reports the result to FollowViewModel as
 * response meta, an ApiError or a failure message. A successful reply posts the body's meta. An
 * unsuccessful one is parsed by the repository and is either reported as an error or read for its
 * meta.
 */
package com.lanberex.findnow.ui.profile.follow

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.data.model.remote.profile.ProfileResponse
import com.lanberex.findnow.data.repository.FollowRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnConfirmCallback(private val repository: FollowRepository,
                        private val viewModel: FollowViewModel,
                        private val followRequest: FollowRequest
) : Callback<ProfileResponse> {

    override fun onResponse(
        call: Call<ProfileResponse>?,
        response: Response<ProfileResponse>?
    ) {


        response?.let {
            when {
                it.isSuccessful -> {


                    (it.body())?.let { profileResponse ->
                        viewModel.isLoading.value = false
                        // Any non-null body ends handling here and posts its meta, even when that
                        // meta is null.
                        viewModel.apiResponseMeta.value = profileResponse.meta
                        return
                    }
                    it.body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        repository.apiError.errorMessage = repository.apiError.errorMessage
                        val error = repository.apiError
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = error
                    }

                }
                else -> {

                    // The repository parses the error body. An ApiError is auth-checked and
                    // posted, and any other result is read as a DeleteResponse.
                    when (val errorResponse = repository.parseErrorBody(it)) {

                        is ApiError -> {
                            repository.checkIfAuthError(errorResponse)
                            viewModel.isLoading.value = false
                            viewModel.apiError.value = errorResponse

                        }
                        else -> {
                            (errorResponse as DeleteResponse).meta?.let { meta ->
                                viewModel.isLoading.value = false
                                // Only a non-null meta is posted, and only then is loading turned
                                // off.
                                viewModel.apiResponseMeta.value = meta
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ProfileResponse>?, t: Throwable?) {
        // A null throwable posts nothing. Otherwise the message is posted as text, and a null
        // message becomes "null".
        t?.let {
            viewModel.isLoading.value = false
            viewModel.apiFailure.value = t?.localizedMessage.toString()
        }
    }
}
