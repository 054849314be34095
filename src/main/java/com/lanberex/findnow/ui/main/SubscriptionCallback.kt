/*
 * Applies a subscription reply to shared state only. The result's isPro is written to the cached
 * Constants.accountInformation, and a non-null advertisement replaces Constants.adInfo. Meta error
 * codes are stored in the repository's shared apiError, a parsed ApiError is checked for auth
 * problems, and a parsed error body of any other type is applied like a successful result. No view
 * model is notified.
 */
package com.lanberex.findnow.ui.main

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.SubscriptionResponse
import com.lanberex.findnow.data.model.remote.SubscriptionResult
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCallback(
    private val repository: PremiumRepository
) : Callback<SubscriptionResponse> {

    override fun onResponse(
        call: Call<SubscriptionResponse>?,
        response: Response<SubscriptionResponse>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val subsResult = data.subscriptionResult
                if (subsResult != null) {
                    // The safe call skips this when no account information is cached.
                    Constants.accountInformation?.isPro = subsResult.isPro
                    // Unlike initialization, this overwrites an existing adInfo; a null
                    // advertisement keeps the current one.
                    subsResult.advertisement?.let { Constants.adInfo = it }
                    return
                }
            }
            val responseBody = response.body()
            if (responseBody != null) {
                val meta = responseBody.meta
                if (meta != null) {
                    val errorCode = meta.errorCode
                    if (errorCode != null) {
                        repository.apiError.errorCode = errorCode
                        repository.apiError.errorMessage = meta.errorMessage ?: repository.apiError.errorMessage
                        repository.apiError
                    }
                }
            }
        } else {
            val apiError = repository.parseErrorBody(response)
            if (apiError is ApiError) {
                repository.checkIfAuthError(apiError)
            } else {
                // Error bodies that are not an ApiError are read as a SubscriptionResult.
                val subsResult = apiError as SubscriptionResult
                Constants.accountInformation?.isPro = subsResult.isPro
                subsResult.advertisement?.let { Constants.adInfo = it }
            }
        }


    }

    override fun onFailure(call: Call<SubscriptionResponse>?, t: Throwable?) {
    }
}
