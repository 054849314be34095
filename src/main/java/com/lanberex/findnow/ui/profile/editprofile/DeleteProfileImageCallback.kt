/*
 * Turns the Retrofit result of deleting the profile image into CreateProfileViewModel state. A
 * body with meta means the delete succeeded, whether it came from a 2xx reply or was parsed from
 * an error reply: the avatar leaves the UI and isProfileImageDeleted is set. Errors go to apiError
 * and transport failures to apiFailure.
 */
package com.lanberex.findnow.ui.profile.editprofile

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteProfileImageCallback(private val profileRepository: ProfileRepository, private val viewModel: CreateProfileViewModel) : Callback<DeleteResponse> {
    override fun onResponse(call: Call<DeleteResponse>?, responseNullable: Response<DeleteResponse>?) {
        // A null response, or a 2xx reply with no body, posts nothing, so isLoading keeps its
        // value.
        responseNullable?.let { response ->
            if (response.isSuccessful) {
                response.body()?.let {deleteResponse ->
                    deleteResponse.meta?.let {
                        viewModel.deleteAvatarFromUI()
                        viewModel.isProfileImageDeleted.value = true
                        viewModel.isLoading.value = false
                    } ?: run {
                        response.body()?.meta?.errorCode?.let { profileRepository.apiError.errorCode = it }
                        profileRepository.apiError.errorMessage = profileRepository.apiError.errorMessage
                        // With no meta the body is taken as an error, and the repository's shared
                        // apiError object is posted.
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = profileRepository.apiError
                    }
                }
            } else {
                // Non-2xx: parseErrorBody yields either an ApiError, which is checked for auth
                // failure, or anything else, which is cast to DeleteResponse.
                when (val errorBody = profileRepository.parseErrorBody(response)) {
                    is ApiError -> {
                        profileRepository.checkIfAuthError(errorBody)
                        viewModel.isLoading.value = false
                        viewModel.apiError.value = errorBody
                    }
                    else -> {
                        (errorBody as DeleteResponse).meta?.let {
                            viewModel.deleteAvatarFromUI()
                            viewModel.isProfileImageDeleted.value = true
                            viewModel.isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Network or processing failure: loading stops and only the throwable's message is posted,
     * which is null when t or its message is null.
     */
    override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
        viewModel.isLoading.value = false
        viewModel.apiFailure.value = t?.message
    }

}
