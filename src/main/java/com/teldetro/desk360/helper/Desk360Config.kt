package com.teldetro.desk360.helper

/**
 * What the support desk needs to know about the app and the device: the desk's address, the app's
 * key there, the device the tickets belong to and the language to show them in.
 */
data class Desk360Config(
    val baseUrl: String,
    val appKey: String,
    val deviceId: String,
    val languageCode: String
)
