/*
 * Request body that Gson turns into a JSON object with a single sessionId string.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class EvteTraPostModel(
        @SerializedName("sessionId")
        var sessionId: String
)
