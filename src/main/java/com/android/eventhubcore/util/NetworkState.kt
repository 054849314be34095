/*
 * Represents a network call's outcome as one of three states: loading, failed, or succeeded.
 */
package com.android.eventhubcore.util

sealed class NetworkState<out T> {
    object Loading : NetworkState<Nothing>()
    class Error(
        val error: Throwable? = null,
        val code: Int? = null,
        val message: String? = null,
    ) : NetworkState<Nothing>()

    /**
     * Carries the response plus nullable limit, session-time and disabled-event or property
     * values, all passed explicitly.
     */
    class Success<T>(
        val response: T,
        val rateLimit: Int?,
        val sessionLimit: Int?,
        val sessionTime: Int?,
        val disabledEvents: String?,
        val disabledProperties: String?,
    ) : NetworkState<T>()
}
