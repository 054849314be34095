/*
 * Contact record whose SerializedName annotations fix the Gson JSON keys, so renaming a property
 * leaves its serialized key unchanged.
 */
package com.lanberex.findnow.model.response

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Email and phone are string-to-string maps, and every field is nullable and mutable.
 */
data class ContactForPost(
    @SerializedName("lastName") var lastName : String?,
    @SerializedName("email") var email : HashMap<String,String>?,
    @SerializedName("phone") var phone : HashMap<String,String>?,
    @SerializedName("name") var name : String?,
    @SerializedName("organizationName") var organizationName : String?
    )
