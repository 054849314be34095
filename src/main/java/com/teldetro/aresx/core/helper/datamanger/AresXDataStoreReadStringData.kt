package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlin.jvm.internal.Ref

/**
 * Stores the string saved under key, or defaultValue when absent, into element; always returns
 * true.
 */
internal fun Ref.ObjectRef<String>.readStringDataValue(
    preferences: Preferences,
    key: String,
    defaultValue: String
): Boolean {
    // Picks the typed preferences key matching the value type
    val preferencesKey = when (String::class) {
        // The subject is fixed to String::class, so only this branch is reached.
        String::class -> PreferencesKeys.stringKey(key)
        Int::class -> PreferencesKeys.intKey(key)
        Float::class -> PreferencesKeys.floatKey(key)
        Long::class -> PreferencesKeys.longKey(key)
        Boolean::class -> PreferencesKeys.booleanKey(key)
        Double::class -> PreferencesKeys.doubleKey(key)
        Set::class -> PreferencesKeys.stringSetKey(key)
        else -> throw IllegalStateException()
    } as Preferences.Key<String>
    element = preferences[preferencesKey] ?: defaultValue
    return true
}
