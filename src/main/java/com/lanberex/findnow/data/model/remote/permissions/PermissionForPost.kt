/*
 * Wraps Permission entries under the JSON key "list"; it is Serializable like its elements.
 */
package com.lanberex.findnow.data.model.remote.permissions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PermissionForPost(
    @SerializedName("list")
    val list: List<Permission>
) : Serializable
