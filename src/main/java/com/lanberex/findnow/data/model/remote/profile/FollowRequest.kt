/*
 * Carries one follow request parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null.
 */
data class FollowRequest(
    @SerializedName("guID")  var guID: String?,
    @SerializedName("userID") var userID: String?,
    @SerializedName("name")  var name: String?,
    @SerializedName("surname") var surname: String?,
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("image") var image: String? ,
    @SerializedName("country") var country: String? ,
    @SerializedName("requestID") var requestID: String? ,
    @SerializedName("circle") var circle: String?
)
