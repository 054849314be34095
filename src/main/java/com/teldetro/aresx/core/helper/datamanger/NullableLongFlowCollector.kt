/*
 * Maps each preferences snapshot to the long stored under a key, or the default when it is absent,
 * and forwards that value downstream.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class NullableLongFlowCollector<T>(
    private val collector: FlowCollector<Long?>, private val store: AresXDataStore,
    private val key: String, private val default: Long?
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferenceKey = longPreferencesKey(key)
        val read = value[preferenceKey]
        // Only a missing entry falls back: with default 5, a stored 0 gives 0 and an absent key
        // gives 5.
        val result = if (read != null) {
            read
        } else {
            default
        }
        collector.emit((result))

    }
}
