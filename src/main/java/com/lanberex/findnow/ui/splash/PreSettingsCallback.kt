/*
 * Applies the pre-settings response. adjustFlow and landingOnInitFlow are copied into Constants,
 * and adjustFlow is also posted to viewModel.adjustFollow. An error body that parses to
 * PreSettingsResult is handled the same way as a successful result. Meta errors only update the
 * SplashRepository's shared apiError, while ApiError bodies and transport failures are ignored.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.queryresponse.PreSettingsResponse
import com.lanberex.findnow.data.model.remote.queryresponse.PreSettingsResult
import com.lanberex.findnow.data.repository.SplashRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreSettingsCallback(
    private val repository: SplashRepository,
    val viewModel: SplashViewModel
) : Callback<PreSettingsResponse> {
    override fun onFailure(call: Call<PreSettingsResponse>?, t: Throwable?) = Unit

    override fun onResponse(
        call: Call<PreSettingsResponse>?,
        response: Response<PreSettingsResponse>?
    ) {
        response ?: return
        when {
            response.isSuccessful -> {
                // postValue delivers to observers asynchronously, while the Constants fields below
                // are set immediately.
                response.body()?.result?.let { result ->
                    viewModel.adjustFollow.postValue(result.adjustFlow)
                    Constants.adjustFollow = result.adjustFlow
                    Constants.landingOnInitFlow = result.landingOnInitFlow
                } ?: response.body()?.meta.let {
                    it?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        // A missing message keeps the one left in apiError by an earlier error.
                        repository.apiError.errorMessage = it?.errorMessage ?: repository.apiError.errorMessage
                        repository.apiError
                    }
                }
            }
            else -> {
                val error = repository.parseErrorBody(response)
                when (error) {
                    is ApiError -> {

                    }
                    else -> {
                        // Any result that is not an ApiError is cast to PreSettingsResult; any
                        // other type throws ClassCastException.
                        error as PreSettingsResult
                        viewModel.adjustFollow.postValue(error.adjustFlow)
                        Constants.adjustFollow = error.adjustFlow
                        Constants.landingOnInitFlow = error.landingOnInitFlow
                    }
                }
            }
        }
    }
}
