/*
 * Gson request body of an action string and a requestID string, both required and non-null.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class ReqPostModel(
    @SerializedName("action")
    var action: String,
    @SerializedName("requestID")
    var requestID: String
)
