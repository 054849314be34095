/*
 * Extension handlers that check the response's runtime subtype, run the callback only on a match
 * and return the same receiver. This lets onSuccess, onError and onException be chained in any
 * order, and at most one of them fires for a given value.
 */
package com.teldetro.aresx.network

import com.teldetro.aresx.network.base.AresXApiResponse

fun <T> AresXApiResponse<T>.onException(
    onResult: ((AresXApiResponse.ApiFailureResponse.Exception<T>) -> Unit)
): AresXApiResponse<T> {
    if (this is AresXApiResponse.ApiFailureResponse.Exception<T>) {
        onResult(this)
    }
    // Returning the receiver unchanged is what makes chaining possible.
    return this
}

fun <T> AresXApiResponse<T>.onError(
    onResult: ((AresXApiResponse.ApiFailureResponse.Error<T>) -> Unit)
): AresXApiResponse<T> {
    if (this is AresXApiResponse.ApiFailureResponse.Error<T>) {
        onResult(this)
    }
    return this
}

fun <T> AresXApiResponse<T>.onSuccess(
    onResult: ((AresXApiResponse.ApiSuccessResponse<T>) -> Unit)
): AresXApiResponse<T> {
    if (this is AresXApiResponse.ApiSuccessResponse<T>) {
        onResult(this)
    }
    return this
}
