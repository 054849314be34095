package com.teldetro.momus.network.factory

import retrofit2.Response

sealed class MomusApiResponse<T> {
    data class ApiSuccessResponse<T>(val response: Response<T>) : MomusApiResponse<T>() {
        val data: T? = response.body()
    }

    sealed class ApiFailureResponse<T> {
        data class Error<T>(val response: Response<T>) : MomusApiResponse<T>()
        data class Exception<T>(val exception: Throwable) : MomusApiResponse<T>() {
            val message: String? = exception.localizedMessage
        }
    }

    companion object {
        fun <T> exception(ex: Throwable): ApiFailureResponse.Exception<T> =
            ApiFailureResponse.Exception(ex)

        fun <T> error(response: Response<T>): ApiFailureResponse.Error<T> =
            ApiFailureResponse.Error(response)

        fun <T> create(successCodeRange: IntRange = 200..299, response: Response<T>): MomusApiResponse<T> {
            return try {
                if (response.code() in successCodeRange) ApiSuccessResponse(response) else error(response)
            } catch (ex: Exception) {
                exception(ex)
            }
        }
    }
}
