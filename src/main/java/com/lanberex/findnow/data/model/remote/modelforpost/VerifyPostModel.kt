/*
 * Request body that Gson serializes as a JSON object with one "code" field.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class VerifyPostModel(
    @SerializedName("code")
    var code: String
)
