/*
 * Maps a single JSON button text to a Serializable object.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Text(
    @SerializedName("buttonInfo1")
    val buttonInfo1: String
) : Serializable
