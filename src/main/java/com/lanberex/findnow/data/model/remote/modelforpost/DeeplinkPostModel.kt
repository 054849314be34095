/*
 * A request body pairing a token with a link, both non-null Kotlin strings.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeeplinkPostModel(
    @SerializedName("token")
    var token: String,
    @SerializedName("link")
    var link: String
): Serializable
