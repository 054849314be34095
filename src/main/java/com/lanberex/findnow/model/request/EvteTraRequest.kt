/*
 * Data class carrying an optional session_id string, null when not supplied.
 */
package com.lanberex.findnow.model.request

data class EvteTraRequest(
    val session_id: String? = null

)
