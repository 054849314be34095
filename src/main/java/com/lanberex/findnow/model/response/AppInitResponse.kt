/*
 * Both meta and data default to null, so callers must null-check each one.
 */
package com.lanberex.findnow.model.response

data class AppInitResponse(
    val meta: Meta? = null,
    val data: Data? = null
)
