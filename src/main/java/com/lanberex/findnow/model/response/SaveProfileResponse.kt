/*
 * Wraps saved profile data together with the request's success flag.
 */
package com.lanberex.findnow.model.response

data class SaveProfileResponse(
    val data: ProfileData,
    val success: Boolean
)
