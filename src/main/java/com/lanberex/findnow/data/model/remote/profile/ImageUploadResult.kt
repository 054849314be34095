/*
 * Holds the profile_image string, and being Serializable it can go into Intent extras.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageUploadResult(
    @SerializedName("profile_image") val string: String?
) : Serializable
