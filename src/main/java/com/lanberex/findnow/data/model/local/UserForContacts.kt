package com.lanberex.findnow.data.model.local

import com.google.gson.annotations.SerializedName

/**
 * A contact of the phone book and whether the person already has an account.
 */
data class UserForContacts(
    @SerializedName("id")
    var id: Int,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("hasAccount")
    var hasAccount: Boolean
)
