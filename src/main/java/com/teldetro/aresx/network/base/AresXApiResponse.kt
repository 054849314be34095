/*
 * Models a Retrofit call outcome as a sealed hierarchy with three cases: success holds the
 * response and its body, an HTTP error holds the response, and an exception holds the throwable.
 * create picks success or error by status code and turns anything thrown while doing so into the
 * exception case.
 */
package com.teldetro.aresx.network.base

import retrofit2.Response

sealed class AresXApiResponse<out T> {

    companion object {
        fun <T> exception(ex: Throwable): ApiFailureResponse.Exception<T> {
            return ApiFailureResponse.Exception(ex)
        }

        fun <T> error(response: Response<T>): ApiFailureResponse.Error<T> {
            return ApiFailureResponse.Error(response)
        }

        fun <T> create(
            successCodeRange: IntRange = 200..299,
            response: Response<T>
        ): AresXApiResponse<T> {
            return try {
                // With the default range, a 204 becomes ApiSuccessResponse and a 404 becomes
                // Error.
                if (response.code() in successCodeRange) ApiSuccessResponse(response) else ApiFailureResponse.Error(
                    response
                )
            } catch (e: Exception) {
                ApiFailureResponse.Exception(e)
            }
        }
    }

    data class ApiSuccessResponse<T>(val response: Response<T>) : AresXApiResponse<T>() {
        /**
         * The body is read once, at construction, and may be null.
         */
        val data: T? = response.body()
    }

    /**
     * This class only groups the two failure types by name; both extend AresXApiResponse directly,
     * not ApiFailureResponse.
     */
    sealed class ApiFailureResponse<T> {
        data class Exception<T>(val exception: Throwable) : AresXApiResponse<T>() {
            val message: String? = exception.localizedMessage
        }

        data class Error<T>(val response: Response<T>) : AresXApiResponse<T>()
    }
}
