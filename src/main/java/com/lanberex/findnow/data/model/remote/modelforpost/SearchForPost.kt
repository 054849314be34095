/*
 * Request body of three required strings, msisdn, regionCode and circle, each serialized under its
 * own property name.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class SearchForPost(
         @SerializedName("msisdn")
         var msisdn: String,
         @SerializedName("regionCode")
         var regionCode: String,
         @SerializedName("circle")
         var circle: String
)
