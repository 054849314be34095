/*
 * Handles the reply to a rate-us request from the search screen. When a meta block arrives, in a
 * successful body or in a DeleteResponse error body, it does the same things in both cases. It
 * hides the rating prompt through rateShow, posts the meta to apiRateResponse and logs the rating
 * to both Answers and the view model's logger. It then sets isLoading to false. ApiError bodies
 * pass the repository's auth check and are posted to apiError. Transport failures go to
 * apiFailure.
 */
package com.lanberex.findnow.ui.search

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.RatingEvent
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateUsCallback(private val repository: ProfileRepository, private val viewModel: SearchViewModel)
    : Callback<DeleteResponse> {
    override fun onResponse(call: Call<DeleteResponse>?, response: Response<DeleteResponse>?) {
        response?.let {
            if (it.isSuccessful) {
                val meta = it.body()?.meta
                if (meta != null) {
                    // If accountInformation is null, the prompt flag is not cleared, but the rest
                    // of the success steps still run.
                    Constants.accountInformation?.rateShow = false
                    viewModel.apiRateResponse.value = meta
                    Answers.getInstance().logRating(RatingEvent().putContentName("Rate  Us")
                        .putRating(Constants.userRating.toInt()))
                    // The rating reaches two sinks: Answers above, and the view model's logger
                    // under the fb_mobile_rate event name.
                    viewModel.logger.logEvent("fb_mobile_rate")
                    viewModel.isLoading.value = false
                } else {
                    it.body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        repository.apiError.errorMessage = repository.apiError.errorMessage
                        viewModel.apiError.value = repository.apiError
                        viewModel.isLoading.value = false
                    }

                }
            } else {
                // Error bodies that are not ApiError are cast to DeleteResponse. Any other type,
                // or a missing body, is ignored here.
                repository.parseErrorBody(it).let { error ->
                    if (error is ApiError) {
                        repository.checkIfAuthError(error)
                        // The parsed ApiError itself is posted here, not the repository's shared
                        // apiError object.
                        viewModel.apiError.value = error
                        viewModel.isLoading.value = false
                    } else {
                        // Any other error body is expected to be a DeleteResponse
                        // A DeleteResponse without meta changes nothing, including isLoading.
                        (error as? DeleteResponse)?.meta?.run {
                            Constants.accountInformation?.rateShow = false
                            viewModel.apiRateResponse.value = this
                            Answers.getInstance().logRating(RatingEvent().putContentName("Rate  Us")
                                .putRating(Constants.userRating.toInt()))
                            viewModel.logger.logEvent("fb_mobile_rate")
                            viewModel.isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other search callbacks, this does not check for a null Throwable. When t is null,
     * apiFailure receives null, and isLoading is set to false in every case.
     */
    override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
        viewModel.apiFailure.value = t?.localizedMessage
        viewModel.isLoading.value = false
    }
}
