/*
 * Handles the reply to a permissions request without informing any view model. A 2xx body is
 * accepted as is, and meta errors are copied into the repository's shared apiError. A non-success
 * body is parsed by the repository only so an auth error can be checked. Transport failures are
 * ignored.
 */
package com.lanberex.findnow.ui.main

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.permissions.PermissionResponse
import com.lanberex.findnow.data.repository.InitRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PermissionCallback(
    private val repository: InitRepository
) : Callback<PermissionResponse> {
    override fun onResponse(
        call: Call<PermissionResponse>?,
        response: Response<PermissionResponse>?
    ) {
        // A null response is ignored.
        response ?: return
        if (response.isSuccessful) {
            if (response.code() in 200..299) {
                val data = response.body()
                if (data != null) {
                    // A successful permission response needs no further handling.
                }
            } else {
                val responseBody = response.body()
                if (responseBody != null) {
                    val meta = responseBody.meta
                    if (meta != null) {
                        repository.apiError.errorCode = meta.errorCode
                        repository.apiError.errorMessage = meta.errorMessage
                        repository.apiError
                    }
                }
            }
        } else {
            // Error bodies that parse to anything other than an ApiError are discarded.
            val apiError = repository.parseErrorBody(response)
            if (apiError is ApiError) repository.checkIfAuthError(apiError)
        }
    }

    override fun onFailure(call: Call<PermissionResponse>?, t: Throwable?) {
    }
}
