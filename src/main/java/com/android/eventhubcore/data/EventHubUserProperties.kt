package com.android.eventhubcore.data

/**
 * Mutable, so EventHubCore updates the one instance it sends with.
 */
data class EventHubUserProperties(
    var uuid: String,
    var countryCode: String,
    var languageCode: String,
)
