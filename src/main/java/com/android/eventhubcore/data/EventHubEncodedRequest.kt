/*
 * Wrapper with a single field that carries an encoded request payload as a string.
 */
package com.android.eventhubcore.data

data class EventHubEncodedRequest(
	val b64Data: String
)
