/*
 * Groups a user's uuid, attribution key-value map and country code.
 */
package com.teldetro.momus.data.model

data class MomusUserProperties(
    val uuid: String,
    val advertiseAttributions: Map<String, String>,
    val countryCode: String
)
