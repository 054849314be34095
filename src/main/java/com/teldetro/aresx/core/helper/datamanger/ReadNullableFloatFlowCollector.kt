/*
 * Turns each Preferences snapshot that reaches emit into exactly one nullable Float for the
 * downstream collector, looked up under keyName. ReadNullableFloatFlowMap creates one per
 * collection. Apart from its constructor values, the instance keeps no state between snapshots.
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
import kotlin.reflect.KClass

class ReadNullableFloatFlowCollector(
    private val collector: FlowCollector<Float?>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Float?
) : FlowCollector<Preferences> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Preferences) {
        // Picks the preference key type matching the stored value type
        val type: KClass<*> = Float::class
        // With type fixed to Float::class, the when takes the floatPreferencesKey branch, and the
        // cast lets value[key] yield Float?.
        val key = when (type) {
            String::class -> stringPreferencesKey(keyName)
            Int::class -> intPreferencesKey(keyName)
            Float::class -> floatPreferencesKey(keyName)
            Long::class -> longPreferencesKey(keyName)
            Boolean::class -> booleanPreferencesKey(keyName)
            Double::class -> doublePreferencesKey(keyName)
            Set::class -> stringSetPreferencesKey(keyName)
            else -> throw IllegalStateException()
        } as Preferences.Key<Float>
        // A snapshot without keyName, such as an empty one, forwards defaultValue. With a stored
        // 2.0f, the downstream sees 2.0f whatever the default is.
        collector.emit(value[key] ?: defaultValue)
    }
}
