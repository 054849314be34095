/*
 * Wraps the settings payload together with the request's success flag.
 */
package com.lanberex.findnow.model.response

data class SettingsResponse(
    val success: Boolean, val data: SettingsData
)
