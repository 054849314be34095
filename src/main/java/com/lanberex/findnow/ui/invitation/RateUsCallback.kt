/*
 * Turns the Retrofit result of a rate-us request into view model state and analytics. An accepted
 * rating can come from a 2xx body, or from a non-2xx error body that repository.parseErrorBody
 * returns as a DeleteResponse with meta. It hides the rating prompt through
 * Constants.accountInformation, logs a RatingEvent to Answers and fb_mobile_rate to the view
 * model's logger, then publishes meta to apiRateResponse. An error code in a 2xx meta, or an
 * ApiError from the error body, goes to apiError, and transport failures go to apiFailure. Each
 * published outcome also clears isLoading.
 */
package com.lanberex.findnow.ui.invitation

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.RatingEvent
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateUsCallback(
    val repository: ProfileRepository,
    private val viewModel: SendInvitationViewModel,
    otherViewModel: SendInvitationViewModel,
    anotherViewModel: SendInvitationViewModel
) : Callback<DeleteResponse> {

    override fun onResponse(
        call: Call<DeleteResponse>?,
        response: Response<DeleteResponse>?
    ) {
        response?.let {
            if (it.isSuccessful) {
                when {
                    // A meta block without an error code on a 2xx body counts as an accepted
                    // rating. The prompt is hidden, the rating goes to Answers and the event
                    // logger, and meta is handed to the view model.
                    it.body()?.meta != null && it.body()?.meta?.errorCode == null -> {
                        // The safe call means nothing is hidden when accountInformation is null;
                        // the rating is still logged and published.
                        Constants.accountInformation?.rateShow = false
                        Answers.getInstance().logRating(
                            RatingEvent()
                                .putContentName("Rate  Us")
                                .putRating(Constants.userRating.toInt())
                        )
                        viewModel.logger.logEvent("fb_mobile_rate")
                        // The !! cannot fail here because the branch condition already required a
                        // body with non-null meta.
                        viewModel.apiRateResponse.value = response.body()!!.meta
                        viewModel.isLoading.value = false
                        return
                    }
                    else -> {
                        response.body()?.let {
                            if (it.meta != null) {
                                it.meta?.errorCode?.let { errorCode ->
                                    repository.apiError.errorCode = errorCode
                                    repository.apiError.errorMessage =
                                        it.meta?.errorMessage

                                    viewModel.apiError.value = repository.apiError
                                    viewModel.isLoading.value = false
                                }
                            }
                        }
                    }
                }

            } else {
                val error = repository.parseErrorBody(it)
                when (error) {
                    is ApiError -> {
                        repository.checkIfAuthError(error)
                        viewModel.apiError.value = error
                        viewModel.isLoading.value = false
                    }
                    else -> {
                        // Any other body type, or one without meta, publishes nothing and isLoading
                        // keeps its current value.
                        if (error is DeleteResponse && error.meta != null) {
                            Constants.accountInformation?.rateShow = false

                            Answers.getInstance().logRating(
                                RatingEvent()
                                    .putContentName("Rate  Us")
                                    .putRating(Constants.userRating.toInt())
                            )
                            viewModel.logger.logEvent("fb_mobile_rate")
                            viewModel.apiRateResponse.value = error.meta
                            viewModel.isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<DeleteResponse>?, t: Throwable?) {
        // A null throwable publishes null to apiFailure; isLoading is cleared regardless.
        viewModel.apiFailure.value = t?.localizedMessage
        viewModel.isLoading.value = false
    }
}
