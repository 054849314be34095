/*
 * Gson request body holding one nullable value under JSON key language.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalizationForPost(@SerializedName("language") var language: String?) : Serializable
