package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Data loader for long preference values.
 * Loads long values from DataStore preferences.
 *
 * @property value Reference holder for the loaded long value
 * @property store The owning DataStore instance
 * @property keyName The name of the preference key
 * @property defaultValue The default value to use if the preference doesn't exist
 */
internal class LongDataLoader(
    private val value: Ref.LongRef,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Long
) {

    /**
     * Loads the long value from the preferences.
     * Sets the value reference with the loaded value or default value if not found.
     *
     * @param preferences The DataStore preferences containing the stored values
     * @return Always returns true to indicate successful processing
     */
    suspend operator fun invoke(preferences: Preferences): Boolean {
        // Pick the typed preference key matching the value class
        val keyClass: KClass<*> = Long::class
        // The cast is unchecked. It holds because keyClass is Long::class, so the branch taken
        // builds a Long key from keyName.
        @Suppress("UNCHECKED_CAST")
        val longKey: Preferences.Key<Long> = when (keyClass) {
            String::class -> stringPreferencesKey(keyName)
            Int::class -> intPreferencesKey(keyName)
            Float::class -> floatPreferencesKey(keyName)
            Long::class -> longPreferencesKey(keyName)
            Boolean::class -> booleanPreferencesKey(keyName)
            Double::class -> doublePreferencesKey(keyName)
            Set::class -> stringSetPreferencesKey(keyName)
            else -> throw IllegalStateException()
        } as Preferences.Key<Long>
        // The result is written through the shared LongRef, so the caller reads it after this
        // returns. An absent key stores defaultValue.
        value.element = preferences[longKey] ?: defaultValue
        // This is true whether or not the key existed, so a caller cannot tell a stored value from
        // the default.
        return true
    }
}
