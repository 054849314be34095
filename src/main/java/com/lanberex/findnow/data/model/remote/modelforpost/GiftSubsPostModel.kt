/*
 * Gson request body that carries one source string under the JSON key "source".
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftSubsPostModel(

    @SerializedName("source")
    var source: String

) : Serializable
