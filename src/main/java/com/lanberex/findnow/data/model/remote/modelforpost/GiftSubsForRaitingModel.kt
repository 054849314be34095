/*
 * A request body pairing a source string with an integer rating point, sent under those same JSON
 * keys.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftSubsForRaitingModel(
    @SerializedName("source")
    var source: String,
    @SerializedName("ratingPoint")
    var ratingPoint: Int
) : Serializable
