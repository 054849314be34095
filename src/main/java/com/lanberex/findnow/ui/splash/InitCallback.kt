/*
 * Completes the splash init call. A successful result, or an AccountInfo recovered from an error
 * body, goes to handleInitApiResponse. Any API error is copied into the repository's shared
 * apiError and published through viewModel.apiError. When its code equals AUTH_ERROR_CODE, the
 * stored token preference is overwritten first, on both the meta path and the error-body path.
 * Transport failures send their localized message to apiFailure.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitCallback(
    private val repository: InitRepository,
    private val viewModel: SplashViewModel
) : Callback<GeneralResponse> {

    override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
        viewModel.apiFailure.value = t?.localizedMessage
    }

    override fun onResponse(call: Call<GeneralResponse>?, response: Response<GeneralResponse>?) {
        response ?: return
        if (response.isSuccessful) {
            response.body()?.result?.let {
                viewModel.handleInitApiResponse(it)
            } ?: response.body()?.meta.let {
                // This is reached only when the body or its result is null. If meta has no
                // errorCode, nothing is published and the splash flow gets no signal.
                it?.errorCode?.let { errorCode ->
                    repository.apiError.errorCode = errorCode
                    // A missing message keeps whatever message apiError held from an earlier call.
                    repository.apiError.errorMessage = it?.errorMessage ?: repository.apiError.errorMessage
                    val error = repository.apiError
                    // An expired or invalid token clears the stored one
                    if (error.errorCode.equals(ApiConstants.AUTH_ERROR_CODE)) {
                        PreferenceHelper.set(viewModel.pref, "PREF_KEY_FOR_TOKEN", "")
                    }
                    viewModel.apiError.value = error
                }
            }
        } else {
            val error = repository.parseErrorBody(response)
            when (error) {
                is ApiError -> {
                    repository.checkIfAuthError(error)
                    if (error.errorCode.equals(ApiConstants.AUTH_ERROR_CODE)) {
                        PreferenceHelper.set(viewModel.pref, "PREF_KEY_FOR_TOKEN", "")
                    }
                    viewModel.apiError.value = error
                }
                else -> {
                    // Any result of parseErrorBody that is not an ApiError is cast to AccountInfo;
                    // any other type throws ClassCastException here.
                    error as AccountInfo
                    viewModel.handleInitApiResponse(error)

                }
            }

        }
    }

}
