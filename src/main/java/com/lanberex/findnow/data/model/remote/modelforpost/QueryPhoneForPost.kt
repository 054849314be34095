/*
 * Gson request body sending a string map as JSON object under phone.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class QueryPhoneForPost(@SerializedName("phone") var phone : HashMap<String,String>) : Serializable
