/*
 * Turns each Preferences snapshot into the string stored under a fixed key and passes it to a
 * downstream collector; AresXDataStoreReadStringFlow wraps it so each upstream emission yields one
 * string.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class AresXDataStoreReadStringFlowCollector(
    private val collector: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String
) : FlowCollector<Preferences> {
    /**
     * Called once per upstream snapshot; each call emits one value downstream, even when it equals
     * the previous one.
     */
    override suspend fun emit(value: Preferences) {
        // Picks the typed preferences key matching the value type
        val preferencesKey = when (String::class) {
            // With String::class as the when subject, this branch supplies the key, and the cast
            // lets it be used as a String key.
            String::class -> stringPreferencesKey(key)
            Int::class -> intPreferencesKey(key)
            Float::class -> floatPreferencesKey(key)
            Long::class -> longPreferencesKey(key)
            Boolean::class -> booleanPreferencesKey(key)
            Double::class -> doublePreferencesKey(key)
            Set::class -> stringSetPreferencesKey(key)
            else -> throw IllegalStateException()
        } as Preferences.Key<String>
        val safeElement: String? = value[preferencesKey]
        // A missing key, including in the empty Preferences emitted after an I/O error, yields
        // defaultValue.
        val elementToSet = safeElement ?: defaultValue
        collector.emit(elementToSet)
    }
}
