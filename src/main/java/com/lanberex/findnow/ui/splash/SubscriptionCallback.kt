/*
 * Refreshes the pro flag of the stored account from the subscription response. A successful
 * subscriptionResult, or a SubscriptionResult parsed from an error body, sets
 * Constants.accountInformation.isPro. Meta errors are copied into the PremiumRepository's shared
 * apiError, ApiError bodies go to checkIfAuthError, and transport failures are ignored.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.SubscriptionResponse
import com.lanberex.findnow.data.model.remote.SubscriptionResult
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCallback(private val repository: PremiumRepository) : Callback<SubscriptionResponse> {
    override fun onResponse(
        call: Call<SubscriptionResponse>?,
        response: Response<SubscriptionResponse>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            // If accountInformation is null, the ?. skips the assignment and the flag is not kept
            // anywhere.
            response.body()?.subscriptionResult?.let { result ->
                Constants.accountInformation?.isPro = result.isPro
            } ?: response.body()?.meta.let {
                it?.errorCode?.let { errorCode ->
                    repository.apiError.errorCode = errorCode
                    repository.apiError.errorMessage = it?.errorMessage ?: repository.apiError.errorMessage
                    repository.apiError
                }
            }
        } else {
            val error = repository.parseErrorBody(response)
            when (error) {
                is ApiError -> {
                    repository.checkIfAuthError(error)
                }
                else -> {
                    // Any result that is not an ApiError is cast to SubscriptionResult; any other
                    // type throws ClassCastException.
                    error as SubscriptionResult
                    Constants.accountInformation?.isPro = error.isPro
                }
            }

        }
    }

    override fun onFailure(call: Call<SubscriptionResponse>?, t: Throwable?) = Unit
}
