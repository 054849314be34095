/*
 * Gson maps the snake_case JSON keys to fields through SerializedName, and every field is
 * nullable.
 */
package hera.models

import com.google.gson.annotations.SerializedName

data class AdInfo(
        val type: String?,
        @SerializedName("unit_id") val unitId: String?,
        @SerializedName("ignore_timer") val ignoreTimer: Boolean? = false,
        val keywords: String?,
)
