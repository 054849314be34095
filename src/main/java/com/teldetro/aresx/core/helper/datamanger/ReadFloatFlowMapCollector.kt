/*
 * Serves as the per-collection bridge for ReadFloatFlowMap. Upstream snapshots arrive through
 * emit, which suspends until the downstream collector has taken the mapped float, so upstream
 * advances no faster than downstream consumes.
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

/**
 * Turns each Preferences snapshot into the float stored under keyName and passes it to
 * collector, one value per snapshot.
 */
internal class ReadFloatFlowMapCollector(
    private val collector: FlowCollector<Float>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Float

):FlowCollector<Preferences> {
    /**
     * The key is rebuilt on every snapshot, but it depends only on keyName, so each snapshot is
     * read under the same key.
     */
    override suspend fun emit(value: Preferences) {
        // Pick the preferences key type that matches the stored value's class
        val kClass: KClass<*> = Float::class
        // kClass is always Float::class, so the floatPreferencesKey arm is chosen and the cast to
        // Key<Float> holds.
        val key = when (kClass) {
            String::class -> stringPreferencesKey(keyName)
            Int::class -> intPreferencesKey(keyName)
            Float::class -> floatPreferencesKey(keyName)
            Long::class -> longPreferencesKey(keyName)
            Boolean::class -> booleanPreferencesKey(keyName)
            Double::class -> doublePreferencesKey(keyName)
            Set::class -> stringSetPreferencesKey(keyName)
            else -> throw IllegalStateException()
        } as Preferences.Key<Float>

        // An absent entry yields defaultValue: with defaultValue 1.5f, an empty snapshot emits
        // 1.5f. A stored 3.0f emits 3.0f.
        return collector.emit(value[key] ?: defaultValue)
    }
}
