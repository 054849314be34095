/*
 * Wraps a single receipt string as a Gson request body.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets instances also be written by Java object serialization.
 */
data class SubsPostModel(
        @SerializedName("receipt")
        var receipt: String
): Serializable
