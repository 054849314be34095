/*
 * Handles the reply to rejecting a follow request by posting response meta, an ApiError or a
 * failure message to FollowViewModel. Successful replies are taken from the body's meta.
 * Unsuccessful ones are parsed by the repository, and the parsed result may be a DeleteResponse or
 * a bare Meta. Each branch that posts a result also clears isLoading.
 */
package com.lanberex.findnow.ui.profile.follow

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.repository.FollowRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnRejectCallback(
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

                    // The type of parseErrorBody's result selects the branch; ApiError is the only
                    // type treated as an error.
                    when (val errorResponse = repository.parseErrorBody(it)) {

                        is ApiError -> {
                            // The auth check sees the error before it is posted.
                            repository.checkIfAuthError(errorResponse)
                            viewModel.isLoading.value = false
                            viewModel.apiError.value = errorResponse

                        }
                        else -> {
                            // A non-ApiError result here is taken as a delete response wrapping
                            // the Meta, or as the Meta itself.
                            val meta = if (errorResponse is DeleteResponse) errorResponse.meta else errorResponse as Meta
                            // Loading is cleared on this path whatever the meta is, and a
                            // DeleteResponse without meta posts null to apiResponseMeta.
                            viewModel.isLoading.value = false
                            viewModel.apiResponseMeta.value = meta
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
        viewModel.isLoading.value = false
        // Calling toString on the nullable message posts the text "null" when the throwable or its
        // message is missing.
        viewModel.apiFailure.value = t?.localizedMessage.toString()
    }
}
