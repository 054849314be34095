/*
 * Handles the reply to a delete request and routes its outcome into FollowViewModel. A meaningful
 * reply posts response meta, a reported error posts an ApiError, and a failed call posts a message
 * on apiFailure. Successful replies are read from the body's meta, while unsuccessful ones are
 * parsed by the repository into an ApiError or a DeleteResponse.
 */
package com.lanberex.findnow.ui.profile.follow

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.repository.FollowRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnDeleteCallback(
    private val repository: FollowRepository,
    private val viewModel: FollowViewModel,
    normalProfileViewModel: FollowViewModel,
    profileViewModel: FollowViewModel,
) : Callback<DeleteResponse> {

    override fun onResponse(call: Call<DeleteResponse>?, response: Response<DeleteResponse>?) {
        response?.let {
            when {
                it.isSuccessful -> {

                    // A successful body with meta posts that meta and ends handling. A null body
                    // or null meta posts nothing and only turns loading off.
                    it.body()?.let { deleteResponse ->
                        deleteResponse.meta?.let { meta ->
                            viewModel.isLoading.value = false
                            viewModel.apiResponseMeta.value = meta
                            return
                        }
                    }

                    it.body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        repository.apiError.errorMessage = repository.apiError.errorMessage
                        val error = repository.apiError
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = error
                    }
                    viewModel.isLoading.value = false
                }
                else -> {

                    // The parsed type picks the branch. Only ApiError is treated as an error, and
                    // any other result is cast to DeleteResponse.
                    when (val errorResponse = repository.parseErrorBody(it)) {

                        is ApiError -> {
                            // The auth check is made on the parsed error before observers receive
                            // it.
                            repository.checkIfAuthError(errorResponse)
                            viewModel.isLoading.value = false
                            viewModel.apiError.value = errorResponse

                        }
                        else -> {
                            (errorResponse as DeleteResponse).meta?.let { meta ->
                                viewModel.isLoading.value = false
                                // Nothing is posted when the parsed DeleteResponse has no meta.
                                viewModel.apiResponseMeta.value = meta
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
        viewModel.isLoading.value = false
        // toString turns a missing throwable or message into the text "null" rather than a null
        // value.
        viewModel.apiFailure.value = t?.localizedMessage.toString()
    }
}
