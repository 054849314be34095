/*
 * A batch body carrying many ContactForPost records under the JSON key contactForPost.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactListForPost(
    @SerializedName("contactForPost")
    var contactForPost: List<ContactForPost>?
) : Serializable
