/*
 * Wraps SharedPreferences access so values can be written and read with index syntax, prefs[key] =
 * value and prefs[key, default]. Writes choose a putter from the runtime type of the value and
 * save through a one-shot editor. Reads choose a getter from the reified type argument. The plain
 * set and get functions forward to the same operators for callers that cannot use extensions.
 */
package com.lanberex.findnow.utils.helper

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferenceHelper {

    fun defaultPrefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun customPrefs(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Each call opens its own editor and ends with apply, so every single write is queued
     * asynchronously rather than committed synchronously.
     */
    inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches is String? first, so it is written through putString; any type not
        // listed, such as Double, throws.
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int     -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float   -> edit { it.putFloat(key, value) }
            is Long    -> edit { it.putLong(key, value) }
            else       -> throw UnsupportedOperationException("Not yet  implemented -set-")
        }
    }

    // Numeric types fall back to -1 and booleans to false when no default of the matching type is given
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        return when (T::class) {
            String::class  -> getString(key, defaultValue as? String) as T?
            Int::class     -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class   -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class    -> getLong(key, defaultValue as? Long ?: -1) as T?
            else           -> throw UnsupportedOperationException("Not yet  implemented -get-")
        }
    }

    /**
     * Without distinct JVM names these would clash with the extension operators, which compile to
     * the same parameter lists.
     */
    @JvmName("setValue")
    fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)

    @JvmName("getValue")
    inline fun <reified T : Any> get(prefs: SharedPreferences, key: String, defaultValue: T? = null): T? =
        prefs.get(key, defaultValue)
}
