/*
 * Gson request body pairing a token string with an integer count.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class RatePostModel(@SerializedName("token") var token : String,
                         @SerializedName("count") var count : Int)
