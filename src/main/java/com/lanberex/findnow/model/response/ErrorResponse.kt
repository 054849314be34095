/*
 * Error payload with error text, a numeric code, a message and an optional Result.
 */
package com.lanberex.findnow.model.response

data class ErrorResponse(
    val error: String,
    val errorCode: Int,
    val message: String,
    val result: Result?
)
