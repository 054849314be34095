/*
 * Receives the deeplink response. A successful 2xx body is not acted on here. Error meta and
 * parsed error bodies are recorded through the repository, and network failures are dropped.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeeplinkResponse
import com.lanberex.findnow.data.repository.InitRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeeplinkCallback(private val repository: InitRepository) : Callback<DeeplinkResponse> {
    override fun onResponse(
        call: Call<DeeplinkResponse>?,
        response: Response<DeeplinkResponse>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            if (response.code() in 200 until 300) {
                response.body()?.let { it ->

                }
            } else {
                // Meta codes are copied into the repository's shared apiError, and no observer is
                // notified.
                response.body()?.meta?.let {
                    repository.apiError.errorCode = it.errorCode
                    repository.apiError.errorMessage = it.errorMessage
                    repository.apiError
                }
            }
        } else {
            // parseErrorBody may return something other than ApiError; only an ApiError is passed
            // to checkIfAuthError, and anything else is dropped.
            val error = repository.parseErrorBody(response)
            when (error) {
                is ApiError -> {
                    repository.checkIfAuthError(error)
                }
            }

        }
    }

    override fun onFailure(call: Call<DeeplinkResponse>?, t: Throwable?) = Unit
}
