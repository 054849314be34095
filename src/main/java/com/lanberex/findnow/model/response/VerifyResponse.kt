/*
 * Pairs a success flag and response code with the returned UserData.
 */
package com.lanberex.findnow.model.response

data class VerifyResponse(
    val success: Boolean,
    val response_code: Int,
    val data: UserData
)
