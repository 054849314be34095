/*
 * Maps each preferences snapshot to the string stored under a key, or the default when it is
 * absent, and forwards that value downstream.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class NullableStringFlowCollector<T>(
    private val collector: FlowCollector<String?>, private val store: AresXDataStore,
    private val key: String, private val default: String?
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferenceKey = stringPreferencesKey(key)
        val read = value[preferenceKey]
        // An empty stored string is not null, so it is emitted as is rather than being replaced by
        // the default.
        val result = if (read != null) {
            read
        } else {
            default
        }
        collector.emit((result))
    }
}
