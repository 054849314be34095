/*
 * Gson request body sending one nullable value under JSON key androidId.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreSettingsPost(@SerializedName("androidId") var androidId: String?) : Serializable
