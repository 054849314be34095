/*
 * Wraps an image upload reply as a shared Meta block plus the upload result.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

data class ImageUploadResponse(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("result") val result: ImageUploadResult
)
