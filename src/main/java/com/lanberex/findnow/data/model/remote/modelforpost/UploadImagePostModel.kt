/*
 * Request body carrying one profileImage string.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Also Serializable, so Java object serialization can store or pass it; its only field is a
 * String.
 */
data class UploadImagePostModel(
        @SerializedName("profileImage")
        var profileImage: String
): Serializable
