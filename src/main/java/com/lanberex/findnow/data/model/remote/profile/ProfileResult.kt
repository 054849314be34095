/*
 * Holds one user's profile as parsed by Gson, with each property bound to the JSON key of the same
 * name.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

/**
 * The three counts are strings rather than numbers and default to "0" in the constructor; email,
 * image and country may be null, and image and the counts can be reassigned.
 */
data class ProfileResult(
    @SerializedName("guID")
    val guID: String,
    @SerializedName("userID")
    val userID: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("followerCount")
    var followerCount: String="0",
    @SerializedName("followedCount")
    var followedCount: String="0",
    @SerializedName("followRequestCount")
    var followRequestCount: String="0",
    @SerializedName("country")
    val country: String?
)
