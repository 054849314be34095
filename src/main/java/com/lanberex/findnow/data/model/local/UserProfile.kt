/*
 * Holds one user's profile as read by Gson, with each JSON key matching its property name. The
 * class implements java.io.Serializable.
 */
package com.lanberex.findnow.data.model.local

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three follow counts are var and default to 0, so they can be changed after construction.
 * Email, image and country may be null.
 */
data class UserProfile(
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
    val image: String?,
    @SerializedName("followerCount")
    var followerCount: Int = 0,
    @SerializedName("followedCount")
    var followedCount: Int = 0,
    @SerializedName("followRequestCount")
    var followRequestCount: Int = 0,
    @SerializedName("country")
    val country: String?,
) : Serializable
