package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.readNullableFloatFlowCatch(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        // Empty preferences hold no keys, so downstream readers fall back to their defaults
        // instead of failing.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
