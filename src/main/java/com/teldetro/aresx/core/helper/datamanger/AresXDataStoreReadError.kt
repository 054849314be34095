/*
 * Handles errors raised while reading preferences: an I/O failure is logged and replaced by one
 * empty Preferences value, and anything else is rethrown.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.readErrorLogic(exception: Throwable) {
    if (exception is IOException) {
        exception.printStackTrace()
        // Emitting empty preferences lets the string readers here fall back to their defaults.
        emit(emptyPreferences())
    } else {
        throw exception
    }
}
