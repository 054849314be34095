package com.teldetro.aresx.network.base

/**
 * Suspending counterparts of onSuccess/onError/onException: each runs its block only for its own
 * response type and returns the receiver, so the calls can be chained inside a flow builder.
 */
suspend inline fun <T> AresXApiResponse<T>.onSuccessSuspend(
    crossinline onResult: suspend AresXApiResponse.ApiSuccessResponse<T>.() -> Unit
): AresXApiResponse<T> {
    if (this is AresXApiResponse.ApiSuccessResponse<T>) {
        onResult(this)
    }
    return this
}

suspend inline fun <T> AresXApiResponse<T>.onErrorSuspend(
    crossinline onResult: suspend AresXApiResponse.ApiFailureResponse.Error<T>.() -> Unit
): AresXApiResponse<T> {
    if (this is AresXApiResponse.ApiFailureResponse.Error<T>) {
        onResult(this)
    }
    return this
}

suspend inline fun <T> AresXApiResponse<T>.onExceptionSuspend(
    crossinline onResult: suspend AresXApiResponse.ApiFailureResponse.Exception<T>.() -> Unit
): AresXApiResponse<T> {
    if (this is AresXApiResponse.ApiFailureResponse.Exception<T>) {
        onResult(this)
    }
    return this
}

/**
 * The HTTP status with the server's reason phrase, e.g. "[400] Bad Request".
 */
fun <T> AresXApiResponse.ApiFailureResponse.Error<T>.message(): String =
    "[${response.code()}] ${response.message()}"
