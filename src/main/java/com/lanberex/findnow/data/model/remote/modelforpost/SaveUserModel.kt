/*
 * User profile fields sent as a Gson request body.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; under Gson's default settings a null field is left out of the JSON
 * rather than written as null.
 */
data class SaveUserModel(
         @SerializedName("name")
         var name: String?,
         @SerializedName("surName")
         var surName: String?,
         @SerializedName("email")
         var email: String?,
         @SerializedName("image")
         var image: String?
)
