/*
 * Error body of a phone search, with an optional partial result.
 */
package com.lanberex.findnow.model.response

data class SearchPhoneErrorResponse(
    val errorCode: String,
    val error: String,
    val message: String,
    val result: Result?
)
