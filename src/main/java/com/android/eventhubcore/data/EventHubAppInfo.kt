/*
 * Holds the application identifier sent inside each event's metadata.
 */
package com.android.eventhubcore.data

data class EventHubAppInfo(
	val bundleId: String?
)
