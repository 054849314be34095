/*
 * Gson-mapped permission entry with a name, an integer status and a push token sent under the JSON
 * key "token".
 */
package com.lanberex.findnow.data.model.remote.permissions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The empty pushToken default applies only when Kotlin code calls the constructor without a token.
 */
data class Permission(
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("token")
    var pushToken: String = ""
) : Serializable
