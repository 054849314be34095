/*
 * Applies a premium-state reply. A result updates the profile, pro and trial flags on the shared
 * Constants.accountInformation and is published on the view model's apiResponse. Otherwise a meta
 * error code or a parsed error body ends up on apiError, and a transport failure posts its
 * localized message to apiFailure.
 */
package com.lanberex.findnow.ui.main

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.premiumstate.CheckPremiumStateResponse
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckPremiumStateCallback(
    private val repository: InitRepository,
    private val viewModel: MainViewModel
) : Callback<CheckPremiumStateResponse> {
    override fun onResponse(
        call: Call<CheckPremiumStateResponse>?,
        response: Response<CheckPremiumStateResponse>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val result = data.result
                if (result != null) {
                    // The safe calls drop these flags when no account information is cached, but
                    // the result is still published below.
                    Constants.accountInformation?.hasProfile = result.hasProfile
                    Constants.accountInformation?.isPro = result.isPro
                    Constants.accountInformation?.isUsedTrial = result.isUsedTrial
                    viewModel.apiResponse.value = result
                    // Returning here keeps a usable result from also reaching the meta-error path.
                    return
                }

            }

            val responseBody = response.body()
            if (responseBody != null) {
                val meta = responseBody.meta
                if (meta != null) {
                    val errorCode = meta.errorCode
                    // Without an error code nothing is published, so a body lacking both a result
                    // and a code updates no LiveData.
                    if (errorCode != null) {
                        repository.apiError.errorCode = errorCode
                        repository.apiError.errorMessage = meta.errorMessage
                        viewModel.apiError.value = repository.apiError
                    }
                }
            }

        } else {
            val apiError = repository.parseErrorBody(response)
            if (apiError is ApiError) {
                repository.checkIfAuthError(apiError)
                viewModel.apiError.value = apiError
            }

        }
    }

    override fun onFailure(call: Call<CheckPremiumStateResponse>?, t: Throwable?) {
        if (t != null) {
            viewModel.apiFailure.value = t.localizedMessage
        }
    }

}
