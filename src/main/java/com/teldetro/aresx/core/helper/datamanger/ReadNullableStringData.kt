/*
 * Reads a nullable string setting from one preferences snapshot into a reference cell supplied by
 * the caller.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref

internal fun readNullableStringData(
    preferences: Preferences, value: Ref.ObjectRef<String?>, key: String, default: String?
) : Boolean {
    val preferenceKey = stringPreferencesKey(key)
    value.element = preferences[preferenceKey] ?: default
    // Always returns true, even when the key is missing.
    return true
}
