/*
 * Shape of an error body: only the "meta" object, with no result field.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("meta")
    val meta: Meta
)
