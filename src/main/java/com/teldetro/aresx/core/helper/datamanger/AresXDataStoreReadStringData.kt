/*
 * Reads one string preference into a mutable Ref holder, using a default when the key is absent.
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

/**
 * Writes the result into this holder's element and always returns true, so the return value does
 * not tell a stored value apart from the default.
 */
internal fun Ref.ObjectRef<String>.readStringDataValue(
    preferences: Preferences,
    key: String,
    defaultValue: String
): Boolean {
    // Picks the typed preferences key matching the value type
    val preferencesKey = when (String::class) {
        // With String::class as the when subject, this branch supplies a string key named by key.
        String::class -> stringPreferencesKey(key)
        Int::class -> intPreferencesKey(key)
        Float::class -> floatPreferencesKey(key)
        Long::class -> longPreferencesKey(key)
        Boolean::class -> booleanPreferencesKey(key)
        Double::class -> doublePreferencesKey(key)
        Set::class -> stringSetPreferencesKey(key)
        else -> throw IllegalStateException()
    } as Preferences.Key<String>
    // Example: if key maps to "abc" the element becomes "abc"; if key is missing, the element
    // becomes defaultValue.
    element = preferences[preferencesKey] ?: defaultValue
    return true
}
