/*
 * Handles the Retrofit reply to a gift-subscription request made from the search screen. A
 * successful body carrying a subscriptionResult updates the shared pro flag and ad info in
 * Constants, logs an Answers event and sets isLoading to false. An unsuccessful reply whose error
 * body is not an ApiError gets the same treatment. A successful body without a result copies its
 * meta error into the repository's shared apiError. An ApiError body goes through the repository's
 * auth check. A transport failure posts its message to apiFailure.
 */
package com.lanberex.findnow.ui.search

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.SubscriptionResponse
import com.lanberex.findnow.data.model.remote.SubscriptionResult
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftSubscriptionCallback(private val repository: PremiumRepository, private val viewModel: SearchViewModel)
    : Callback<SubscriptionResponse> {
    override fun onResponse(call: Call<SubscriptionResponse>?, response: Response<SubscriptionResponse>?) {
        response?.let {
            if (it.isSuccessful) {
                val subscriptionResult = it.body()?.subscriptionResult
                if (subscriptionResult != null) {
                    // If accountInformation is null, the pro flag is dropped, but the ad info and
                    // event are still applied.
                    Constants.accountInformation?.isPro = subscriptionResult.isPro
                    // A null advertisement keeps the previous Constants.adInfo rather than
                    // clearing it.
                    subscriptionResult.advertisement?.let { info ->
                        Constants.adInfo = info
                    }
                    Answers.getInstance().logCustom(CustomEvent("Raiting Gift Subscription"))
                    viewModel.isLoading.value = false
                } else {
                    // If there is neither a result nor an error code, nothing changes and
                    // isLoading keeps its current value.
                    it.body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        // If the message is missing, the repository keeps its previous
                        // errorMessage instead of setting it to null.
                        repository.apiError.errorMessage = it.body()?.meta?.errorMessage ?: repository.apiError.errorMessage
                        viewModel.isLoading.value = false
                    }

                }
            } else {
                repository.parseErrorBody(it).let { error ->
                    if (error is ApiError) {
                        repository.checkIfAuthError(error as ApiError)
                        viewModel.isLoading.value = false
                    } else {
                        // Any other error body is expected to be a SubscriptionResult
                        error as SubscriptionResult
                        Constants.accountInformation?.isPro = error.isPro
                        error.advertisement?.let { info ->
                            Constants.adInfo = info
                        }
                        Answers.getInstance().logCustom(CustomEvent("Raiting Gift Subscription"))
                        viewModel.isLoading.value = false
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<SubscriptionResponse>?, t: Throwable?) {
        // A null Throwable leaves both isLoading and apiFailure unchanged.
        t?.let {
            viewModel.isLoading.value = false
            viewModel.apiFailure.value = t.localizedMessage
        }
    }
}
