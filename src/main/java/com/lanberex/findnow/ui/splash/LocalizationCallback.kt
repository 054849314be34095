/*
 * Processes the splash localization response. The result's localization list and the account's
 * languageVersion are handed to the view model's localization helper, and its return value becomes
 * hasLocalization. Error meta and parsed ApiError bodies both end in viewModel.apiError, and
 * transport failures are logged and sent to apiFailure.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.lcoalizationresponse.LocalizationResponse
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocalizationCallback(
    private val repository: InitRepository,
    val viewModel: SplashViewModel
): Callback<LocalizationResponse> {
    override fun onFailure(call: Call<LocalizationResponse>?, t: Throwable?) {
        when (t) {
            is Throwable -> {
                t?.printStackTrace()
                viewModel.apiFailure.value = t?.localizedMessage
            }
        }
    }

    override fun onResponse(
        call: Call<LocalizationResponse>?,
        response: Response<LocalizationResponse>?
    ) {
        response ?: return
        when {
            response.isSuccessful -> {
                when {
                    response.body()?.result != null -> {
                        // languageVersion is read from Constants.accountInformation, which
                        // RegisterCallback fills; null is passed when no account is stored.
                        viewModel.hasLocalization.value =
                            viewModel.localizationHelper.takeAndProcessLocalization(response.body()!!.result!!.localizationList,
                                Constants.accountInformation?.languageVersion)

                    }
                    else -> {
                        response.body()?.meta?.let {
                            // The inner it is the errorCode; without one, no error is published.
                            it.errorCode?.let {
                                repository.apiError.errorCode = it
                                repository.apiError.errorMessage = response.body()?.meta?.errorMessage
                                viewModel.apiError.value = repository.apiError
                            }
                        }
                    }
                }
            }
            else -> {
                // Results of parseErrorBody that are not an ApiError are ignored on this path.
                val error = repository.parseErrorBody(response)
                when (error) {
                    is ApiError -> {
                        repository.checkIfAuthError(error)
                        viewModel.apiError.value = error
                    }
                }
            }
        }
    }

}
