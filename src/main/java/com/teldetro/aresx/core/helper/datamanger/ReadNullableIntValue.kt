/*
 * Reads one typed value from a Preferences snapshot by building the DataStore key that matches the
 * reified type T, and returns the supplied default when the key is absent.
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

internal inline fun <reified T> readNullableIntValue(
    preferences: Preferences,
    key: String,
    default: T?,
): T? {

    // Picks the preferences key type matching T.
    val prefKey = when (T::class) {
        String::class -> stringPreferencesKey(key)
        Int::class -> intPreferencesKey(key)
        Float::class -> floatPreferencesKey(key)
        Long::class -> longPreferencesKey(key)
        Boolean::class -> booleanPreferencesKey(key)
        Double::class -> doublePreferencesKey(key)
        // Set maps only to a string-set key, and any other T, such as Char, reaches the else
        // branch and throws IllegalStateException.
        Set::class -> stringSetPreferencesKey(key)
        else -> throw IllegalStateException()
    } as Preferences.Key<T>

    // Example: with the key absent and default 7 this gives 7, and with 3 stored it gives 3
    // whatever the default.
    return preferences[prefKey] ?: default
}
