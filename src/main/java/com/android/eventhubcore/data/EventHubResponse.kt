/*
 * Response shape in which every field is nullable, so any of them may be absent.
 */
package com.android.eventhubcore.data

data class EventHubResponse(
		val success: Boolean?,
		val errorCode: Int?,
		val errorMessage: String?,
		val data: Any?
)
