package com.teldetro.momus.network.factory

/**
 * Each runs its block only for its own response type and returns the receiver, for chaining
 * inside a flow builder.
 */
suspend inline fun <T> MomusApiResponse<T>.onSuccessSuspend(
    crossinline onResult: suspend MomusApiResponse.ApiSuccessResponse<T>.() -> Unit
): MomusApiResponse<T> {
    if (this is MomusApiResponse.ApiSuccessResponse<T>) onResult(this)
    return this
}

suspend inline fun <T> MomusApiResponse<T>.onErrorSuspend(
    crossinline onResult: suspend MomusApiResponse.ApiFailureResponse.Error<T>.() -> Unit
): MomusApiResponse<T> {
    if (this is MomusApiResponse.ApiFailureResponse.Error<T>) onResult(this)
    return this
}

suspend inline fun <T> MomusApiResponse<T>.onExceptionSuspend(
    crossinline onResult: suspend MomusApiResponse.ApiFailureResponse.Exception<T>.() -> Unit
): MomusApiResponse<T> {
    if (this is MomusApiResponse.ApiFailureResponse.Exception<T>) onResult(this)
    return this
}

/**
 * The HTTP status with the server's reason phrase, e.g. "[404] Not Found".
 */
fun <T> MomusApiResponse.ApiFailureResponse.Error<T>.message(): String =
    "[${response.code()}] ${response.message()}"

fun <T> MomusApiResponse.ApiFailureResponse.Exception<T>.message(): String =
    message ?: exception.toString()
