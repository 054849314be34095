package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.modelforpost.UserContactForm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsRepository(val apiService: RetrofitService) : BaseRepository() {
    /**
     * Exactly one handler runs per request. errorHandler runs for a server-side meta error, and
     * failureHandler runs for transport failures and unsuccessful HTTP responses.
     */
    fun contactUs(
        email: String,
        message: String,
        successHandler: (success: String) -> Unit,
        failureHandler: (error: Throwable?) -> Unit,
        errorHandler: (error: ApiError) -> Unit
    ) {
        val model = UserContactForm(email, message)
        val request = apiService.contactUs(model)
        request.enqueue(object : Callback<GeneralResponse> {
            override fun onResponse(
                call: Call<GeneralResponse>?,
                response: Response<GeneralResponse>?
            ) {
                // A null response or body makes both checks null, so an unsuccessful status is
                // handled separately before successHandler.
                if (response?.body()?.meta?.errorCode != null || response?.body()?.meta?.errorMessage != null) {
                    if (response != null && response.body() != null) {
                        apiError.errorCode = response!!.body()!!.meta!!.errorCode
                        apiError.errorMessage = response!!.body()!!.meta!!.errorMessage
                    }
                    // This passes the repository's shared apiError, which is later mutated by
                    // other calls.
                    errorHandler(apiError)
                }else if (response == null || !response.isSuccessful) {
                    failureHandler(Throwable("HTTP " + response?.code()))
                }else{
                    successHandler("Success")
                }
            }

            override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
                failureHandler(t)
            }
        })
    }

}
