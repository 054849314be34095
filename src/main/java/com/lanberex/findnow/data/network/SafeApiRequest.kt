/*
 * Unwraps a Retrofit Response for subclasses: apiRequest runs the call and returns the body on a
 * 2xx status. Otherwise it throws ApiException with a message chosen by status code.
 */
package com.lanberex.findnow.data.network

import retrofit2.Response

abstract class SafeApiRequest {

    suspend fun <T: Any> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()

        if (response.isSuccessful) {
            return response.body()!!
        } else if (response.code() == 400) {
            throw ApiException("Unauthenticated")
        } else if (response.code() == 401) {
            throw ApiException("Unauthenticated")
        } else if(response.code() == 403){
            throw ApiException("Validation Unknown")
        }
        else if(response.code() == 406){
            // For 406, the server's error body text becomes the message; a 406 whose body reads
            // "x" throws ApiException("x").
            val error = response.errorBody()
            throw ApiException(error?.string()!!)
        }
        else if(response.code() == 500){
            throw ApiException("Internal Server Error")
        }
        else {
            // Any other code, such as 404 or 502, gets an empty message.
            throw ApiException("")
        }
    }
}
