/*
 * Gson request body pairing an action string with one target ID.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property requestID is written to and read from JSON under the key userID.
 */
data class ReqBlockModel(
    @SerializedName("action")
    var action: String,
    @SerializedName("userID")
    var requestID: String
)
