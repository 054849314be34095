/*
 * Maps a JSON reply that carries only an optional meta block, and can be Java-serialized.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta
import java.io.Serializable

data class DeleteResponse(
    @SerializedName("meta")
    val meta: Meta?
) : Serializable
