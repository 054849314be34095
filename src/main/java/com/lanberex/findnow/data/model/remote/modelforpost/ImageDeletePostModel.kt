/*
 * Gson request body that carries one token string under the JSON key "token".
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageDeletePostModel(

    @SerializedName("token")
    var token: String

) : Serializable
