/*
 * Turns each Preferences snapshot into a Boolean for one fixed key. The key name is read as a
 * boolean preference and emitted, with the default substituted when the key is absent. Every
 * upstream snapshot produces exactly one downstream emission. As a result, snapshots that leave
 * this key unchanged still repeat the same Boolean downstream.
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

import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {

    /**
     * Suspends until the downstream collector has handled the value, so upstream waits for slow
     * consumers.
     */
    override suspend fun emit(value: Preferences) {
        // The key type is chosen from the stored value's class, which is always Boolean here
        val type: KClass<*> = Boolean::class
        collector.emit(
            when (type) {
                String::class -> {
                    value[stringPreferencesKey(key)]
                }
                Int::class -> {
                    value[intPreferencesKey(key)]
                }
                Float::class -> {
                    value[floatPreferencesKey(key)]
                }
                Long::class -> {
                    value[longPreferencesKey(key)]
                }
                Boolean::class -> {
                    // This is the branch taken. If key "dark" is missing from the snapshot, the
                    // read gives null and defaultValue is emitted; a stored true is emitted as
                    // true.
                    value[booleanPreferencesKey(key)]
                }
                Double::class -> {
                    value[doublePreferencesKey(key)]
                }
                Set::class -> {
                    value[stringSetPreferencesKey(key)]
                }
                else -> {
                    throw IllegalStateException()
                }
            } as Boolean? ?: defaultValue
        )
    }

}
