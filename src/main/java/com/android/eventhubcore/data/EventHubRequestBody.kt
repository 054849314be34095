/*
 * Request body that carries a value string together with an iv string.
 */
package com.android.eventhubcore.data

data class EventHubRequestBody(
	val value: String,
	val iv: String
)
