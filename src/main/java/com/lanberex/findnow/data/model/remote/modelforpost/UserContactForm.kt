/*
 * Contact-form body of an email and a message; both are nullable, so under default Gson settings a
 * missing value is omitted from the JSON.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class UserContactForm(
        @SerializedName("email")
        var email: String?,
        @SerializedName("message")
        var message: String?
)
