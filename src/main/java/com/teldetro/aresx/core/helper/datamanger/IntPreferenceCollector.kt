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

/**
 * Specialized collector for integer preferences without any additional transformations.
 * This class handles type conversion and default value handling.
 *
 * @property collector The final collector that receives the integer value
 * @property store The owning DataStore instance
 * @property keyName The name of the preference key
 * @property defaultValue The default value to use if the preference doesn't exist
 */
internal class IntPreferenceCollector(
    private val collector: FlowCollector<Int>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Int
) : FlowCollector<Preferences> {

    /**
     * Processes preferences and emits the integer value.
     *
     * @param value The DataStore preferences containing the integer value
     */
    override suspend fun emit(value: Preferences) {
        // Pick the typed preference key matching the value class
        val keyClass: KClass<*> = Int::class
        // The cast is unchecked. It holds because keyClass is Int::class, so the branch taken
        // builds an Int key from keyName.
        @Suppress("UNCHECKED_CAST")
        val intKey = when (keyClass) {
            String::class -> stringPreferencesKey(keyName)
            Int::class -> intPreferencesKey(keyName)
            Float::class -> floatPreferencesKey(keyName)
            Long::class -> longPreferencesKey(keyName)
            Boolean::class -> booleanPreferencesKey(keyName)
            Double::class -> doublePreferencesKey(keyName)
            Set::class -> stringSetPreferencesKey(keyName)
            else -> throw IllegalStateException()
        } as Preferences.Key<Int>
        // A missing key yields defaultValue. Every upstream snapshot emits once, even if this
        // key's value is unchanged.
        collector.emit(value[intKey] ?: defaultValue)
    }
}
