/*
 * Status block that the response wrappers share. The request id and the numeric HTTP status code
 * are declared non-null. The errorMessage and errorCode fields are nullable, so callers must
 * handle null for both.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Meta(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("httpStatusCode")
    val httpStatusCode: Int,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("errorCode")
    val errorCode: String?,
) : Serializable
