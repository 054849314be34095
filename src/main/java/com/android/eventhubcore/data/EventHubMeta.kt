/*
 * Pairs device details with app info to form the metadata for each event.
 */
package com.android.eventhubcore.data

data class EventHubMeta(
	val device: EventHubDevice,
	val application: EventHubAppInfo
)
