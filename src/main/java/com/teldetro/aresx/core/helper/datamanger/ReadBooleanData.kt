/*
 * Typed lookup on a DataStore Preferences snapshot. The reified type decides which typed key is
 * built from the name, and the stored value is cast to that type. A missing entry yields the
 * default.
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

@Suppress("UNCHECKED_CAST")
inline fun <reified TYPE> Preferences.readData(key: String, defaultValue: TYPE): TYPE =
    when (TYPE::class) {
        String::class -> {
            this[stringPreferencesKey(key)]
        }
        Int::class -> {
            this[intPreferencesKey(key)]
        }
        Float::class -> {
            this[floatPreferencesKey(key)]
        }
        Long::class -> {
            this[longPreferencesKey(key)]
        }
        Boolean::class -> {
            this[booleanPreferencesKey(key)]
        }
        Double::class -> {
            this[doublePreferencesKey(key)]
        }
        Set::class -> {
            this[stringSetPreferencesKey(key)]
        }
        else -> {
            // Unsupported types, such as Char, throw instead of returning the default.
            throw IllegalStateException()
        }
    } as TYPE? ?: defaultValue
