package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// I/O failures fall back to empty preferences; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.handleNullableLongReadError(e: Throwable) {
    if(e is IOException) {
        e.printStackTrace()
        // Emitting empty preferences makes readers get their default instead of the flow failing.
        emit(emptyPreferences())
    }else { throw e }

}
