/*
 * Handles the advertisement request made during splash. A body with a result stores the ad info in
 * Constants, calls AdUtils.getAddKeys for "afterLanding", reports success and saves the ads delay.
 * Error meta or a parsed ApiError body reports failure, and meta codes are also copied into the
 * repository's shared apiError.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.advertisement.AdvertisementResponse
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdRequestCallback(
    private val repository: InitRepository,
    private val viewModel: SplashViewModel
): Callback<AdvertisementResponse> {
    override fun onFailure(call: Call<AdvertisementResponse>?, t: Throwable?) {
        // Any non-null throwable reports the ad as unavailable; a null throwable leaves
        // adStatusChanged untouched.
        when (t) {
            is Throwable -> {
                viewModel.adStatusChanged.value = false
            }
        }
    }

    override fun onResponse(
        call: Call<AdvertisementResponse>?,
        response: Response<AdvertisementResponse>?
    ) {
        response ?: return
        when {
            response.isSuccessful -> {
                when {
                    response.body()?.result != null -> {
                        // adInfo is set before adStatusChanged becomes true, so an observer of
                        // that flag finds the new ad info already stored.
                        Constants.adInfo = response.body()?.result!!
                        AdUtils.getAddKeys("afterLanding")
                        viewModel.adStatusChanged.value = true
                        viewModel.saveAdsDelay()
                    }
                    else -> {
                        response.body()?.meta?.let {
                            // The inner it is the errorCode; if meta has no errorCode, nothing is
                            // recorded and adStatusChanged is not set.
                            it.errorCode?.let {
                                repository.apiError.errorCode = it
                                repository.apiError.errorMessage = response.body()?.meta?.errorMessage
                                viewModel.adStatusChanged.value = false
                            }
                        }
                    }
                }
            }
            else -> {
                val error = repository.parseErrorBody(response)
                when (error) {
                    is ApiError -> {
                        repository.checkIfAuthError(error)
                        viewModel.adStatusChanged.value = false
                    }
                }
            }
        }
    }

}
