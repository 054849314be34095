/*
 * Wraps a single Texts value under the JSON key texts, and is Serializable.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Package(
    @SerializedName("texts") var texts: Texts
): Serializable
