/*
 * Handles the server's reply to the gift-subscription request sent after a rewarded video and
 * turns it into LiveData updates on RewardedAdViewModel. A usable result updates the shared pro
 * flag and ad info in Constants, logs a custom Answers event and posts 0 to subsResponse. An error
 * message goes to apiError, and a transport failure goes to apiFailure. Each path that posts sets
 * isLoading to false first, and any of these posts makes the observing activity finish.
 */
package com.lanberex.findnow.ui.advertisement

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

class DoGiftSubscribeCallback(
    private val repository: PremiumRepository,
    private val viewModel: RewardedAdViewModel
) : Callback<SubscriptionResponse> {

    override fun onFailure(call: Call<SubscriptionResponse>?, t: Throwable?) {
        // A null throwable posts nothing, so isLoading and the observers stay as they were.
        t?.let {
            viewModel.isLoading.value = false
            viewModel.apiFailure.value = t.localizedMessage
        }
    }

    override fun onResponse(call: Call<SubscriptionResponse>?, response: Response<SubscriptionResponse>?) {
        if (response == null) return
        if (response.isSuccessful) {
            // The let block ends in a Unit assignment, which is non-null. So the meta branch after
            // ?: runs only when the body or its subscriptionResult is null.
            response.body()?.subscriptionResult?.let {
                Constants.accountInformation?.isPro = it.isPro
                it.advertisement?.let{
                    Constants.adInfo=it
                }
                val rewardedVideoWatchCompleted = CustomEvent("Rewarded video completed")
                Answers.getInstance().logCustom(rewardedVideoWatchCompleted)
                viewModel.isLoading.value = false
                viewModel.subsResponse.value = 0
            } ?: response.body()?.meta?.let {
                // An error is reported only when errorCode is present. The message is copied into
                // the repository's shared apiError object before it is posted.
                it.errorCode?.let {
                    repository.apiError.errorCode = it
                    repository.apiError.errorMessage = response.body()?.meta?.errorMessage
                    val err = repository.apiError
                    viewModel.isLoading.value = false
                    viewModel.apiError.value = err.errorMessage
                }
            }
        } else {
            // A non-2xx reply has its error body parsed. An ApiError goes through the auth check,
            // and any other result is treated as a SubscriptionResult, just like a successful
            // body.
            val apiError = repository.parseErrorBody(response)
            when (apiError) {
                is ApiError -> {
                    repository.checkIfAuthError(apiError)
                    viewModel.isLoading.value = false
                    viewModel.apiError.value = apiError.errorMessage
                }
                else -> {
                    val result = apiError as SubscriptionResult
                    Constants.accountInformation?.isPro = result.isPro
                    result.advertisement?.let{
                        Constants.adInfo=it
                    }
                    val rewardedVideoWatchCompleted = CustomEvent("Rewarded video completed")
                    Answers.getInstance().logCustom(rewardedVideoWatchCompleted)
                    viewModel.isLoading.value = false
                    viewModel.subsResponse.value = 0
                }
            }
        }
    }
}
