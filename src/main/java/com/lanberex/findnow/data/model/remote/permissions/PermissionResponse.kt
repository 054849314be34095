/*
 * Server reply pairing Meta with an untyped, nullable result, so Gson fills it with generic maps,
 * lists, primitives or null.
 */
package com.lanberex.findnow.data.model.remote.permissions

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

import java.io.Serializable

data class PermissionResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: Any?
) : Serializable
