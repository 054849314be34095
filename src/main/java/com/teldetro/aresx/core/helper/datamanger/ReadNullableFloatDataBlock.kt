/*
 * Reads one nullable Float preference from a Preferences snapshot into a caller-owned
 * Ref.ObjectRef. Because invoke always returns true, the caller takes the result from
 * value.element after invoke returns.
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
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

internal class ReadNullableFloatDataBlock(
    private val value: Ref.ObjectRef<Float?>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Float?
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(prefs: Preferences): Boolean {
        // Picks the preference key type matching the stored value type
        val type: KClass<*> = Float::class
        // Since type is fixed to Float::class, this resolves to floatPreferencesKey(keyName), the
        // Key<Float> that the cast below expects.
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
        // An absent key reads as null and falls back to defaultValue, which may itself be null: a
        // stored 1.5f gives 1.5f, and an absent key with a null default gives null.
        value.element = prefs[key] ?: defaultValue
        return true
    }
}
