/*
 * Turns a Retrofit Response into success, error or exception cases that callers can match
 * exhaustively with when. create chooses the case from the HTTP status code.
 */
package com.teldetro.sams.network.factory

import retrofit2.Response

sealed class SamsApiResponse<T> {
    data class ApiSuccessResponse<T>(val response: Response<T>) : SamsApiResponse<T>() {
        /**
         * This can be null even on a success code, for example on 204 with no body.
         */
        val data: T? = response.body()
    }

    sealed class ApiFailureResponse<T> {
        data class Error<T>(val response: Response<T>) : SamsApiResponse<T>()
        data class Exception<T>(val exception: Throwable) : SamsApiResponse<T>() {
            val message = exception.localizedMessage
        }
    }

    companion object {

        fun <T> exception(ex: Throwable): ApiFailureResponse.Exception<T> {
            return ApiFailureResponse.Exception(ex)
        }

        fun <T> error(response: Response<T>): ApiFailureResponse.Error<T> {
            return ApiFailureResponse.Error(response)
        }

        /**
         * With the default range, 204 gives ApiSuccessResponse and 404 gives Error. Anything
         * thrown while reading the code becomes Exception.
         */
        fun <T> create(successCodeRange: IntRange = 200..299, response: Response<T>): SamsApiResponse<T> {
            return try {
                if (response.code() in successCodeRange)
                    ApiSuccessResponse(response)
                else
                    error(response)
            } catch (ex: Exception) {
                exception(ex)
            }
        }
    }
}
