/*
 * Error payload with three non-null strings and a result that may be null.
 */
package com.lanberex.findnow.model.response

data class InvitationErrorResponse(
    val errorCode: String,
    val error: String,
    val message: String,
    val result: Result?
)
