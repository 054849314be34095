/*
 * Wraps a body whose whole payload is one string under the key "data".
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName

data class EncryptBaseModel(
    @SerializedName("data")
    val data: String
)
