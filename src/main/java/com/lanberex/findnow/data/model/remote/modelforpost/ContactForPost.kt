/*
 * A contact record written to JSON by Gson. The email and phone maps become nested JSON objects of
 * string pairs, and any field may be null.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class ContactForPost(
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("email")
    var email: HashMap<String, String>?,
    @SerializedName("phone")
    var phone: HashMap<String, String>?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("organizationName")
    var organizationName: String?
) : Serializable
