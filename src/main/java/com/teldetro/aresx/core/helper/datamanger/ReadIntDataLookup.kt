/*
 * Reads the int stored under name from a Preferences snapshot into the caller's IntRef, or
 * defaultValue when absent, and reports success.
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
import kotlin.reflect.KClass
import kotlin.jvm.internal.Ref

internal inline suspend fun Preferences.readIntDataLookup(value: Ref.IntRef, store: AresXDataStore, name: String, defaultValue: Int): Boolean {
    // Pick the preferences key type that matches the stored value's class
    val kClass: KClass<*> = Int::class
    // kClass is fixed to Int::class, so this when always takes the intPreferencesKey arm, and the
    // cast to Key<Int> matches the key it built.
    val key = when (kClass) {
        String::class -> stringPreferencesKey(name)
        Int::class -> intPreferencesKey(name)
        Float::class -> floatPreferencesKey(name)
        Long::class -> longPreferencesKey(name)
        Boolean::class -> booleanPreferencesKey(name)
        Double::class -> doublePreferencesKey(name)
        Set::class -> stringSetPreferencesKey(name)
        else -> throw IllegalStateException()
    } as Preferences.Key<Int>
    // A missing entry gives defaultValue: with defaultValue 7 and no stored value, element becomes
    // 7. The result goes out only through the IntRef, and true is returned on every path that gets
    // here.
    value.element = this[key] ?: defaultValue
    return true
}
