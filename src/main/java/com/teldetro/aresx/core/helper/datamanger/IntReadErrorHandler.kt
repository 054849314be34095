package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for integer preference read operations.
 * Handles IOExceptions by emitting empty preferences.
 */
internal class IntReadErrorHandler {

    /**
     * Handles errors during integer preference read operations.
     * Caught IOExceptions are logged and empty preferences are emitted.
     *
     * @param collector The flow collector to emit preferences to
     * @param e The throwable to handle
     * @throws Throwable if the error is not an IOException
     */
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only IOException is recovered. Emitting emptyPreferences makes downstream readers fall
        // back to their defaults. Anything else, including cancellation, is rethrown.
        when (e) {
            is IOException -> {
                e.printStackTrace()
                collector.emit(emptyPreferences())
            }
            else -> throw e
        }
    }
}
