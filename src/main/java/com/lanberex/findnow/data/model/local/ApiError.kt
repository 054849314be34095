package com.lanberex.findnow.data.model.local

/**
 * An error the server reported or the client derived from a failed response; the fields are
 * mutable so one instance can be refilled per call.
 */
data class ApiError(
    var errorMessage: String?,
    var errorCode: String?,
    var errorData: String?
)
