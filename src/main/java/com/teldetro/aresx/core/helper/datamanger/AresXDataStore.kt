/*
 * Persists settings and Gson-serialized objects in one Preferences DataStore whose file name is
 * the app's package name. The generic put and get methods pick a typed private helper from the
 * runtime class of the value or default. Each helper builds its typed key through preferencesKey
 * before it touches the store. The suspend and Flow variants run in the caller's coroutines, while
 * the Sync variants wrap the same calls in runBlocking and block the calling thread until the edit
 * commits or the first snapshot arrives. Objects are stored as JSON under ordinary string keys, so
 * they share one key space with plain string values.
 */
package com.teldetro.aresx.core.helper.datamanger

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class AresXDataStore(
    private val context: Context
) : AresXDataStoreOperations {

    /**
     * Named after context.packageName; every read, write and clear in this class goes through this
     * single store.
     */
    private val Context.aresXDataStore by preferencesDataStore(name = context.packageName)

    companion object {
        // Key under which a whole String-to-String map is kept as one JSON string; a plain string
        // written under the same name overwrites it.
        private const val STATIC_KEYS = "static_keys"
    }

    // Picks the preferences key type that matches the stored value type
    private inline fun <reified T : Any> preferencesKey(key: String) =
        when (T::class) {
            String::class -> stringPreferencesKey(key)
            Int::class -> intPreferencesKey(key)
            Float::class -> floatPreferencesKey(key)
            Long::class -> longPreferencesKey(key)
            Boolean::class -> booleanPreferencesKey(key)
            Double::class -> doublePreferencesKey(key)
            // Only string sets fit this key type, and the unchecked cast below trusts the caller
            // on that; any type not listed here throws IllegalStateException.
            Set::class -> stringSetPreferencesKey(key)
            else -> throw IllegalStateException()
        } as Preferences.Key<T>

    /**
     * Dispatches on the runtime type of value. Only Long, String, Int, Boolean and Float are
     * accepted, so a Double, a Set or a null value reaches the else branch and throws
     * IllegalArgumentException, even though preferencesKey can build Double and Set keys. Returns
     * only after the write has committed.
     */
    override fun <T> putSyncData(key: String, value: T) {
        when (value) {
            is Long -> saveSyncLongData(key, value)
            is String -> saveSyncStringData(key, value)
            is Int -> saveSyncIntData(key, value)
            is Boolean -> saveSyncBooleanData(key, value)
            is Float -> saveSyncFloatData(key, value)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The default's runtime type picks the flow, so it must not be null. For example,
     * getData("count", 5) takes the Int branch and emits 5 while "count" is absent, then the
     * stored value on later snapshots. The cast to Flow<T> holds because each branch emits the
     * default's own type.
     */
    override fun <T> getData(key: String, default: T): Flow<T> {
        return when (default) {
            is Long -> readLongFlow(key, default)
            is String -> readStringFlow(key, default)
            is Int -> readIntFlow(key, default)
            is Boolean -> readBooleanFlow(key, default)
            is Float -> readFloatFlow(key, default)
            else -> throw IllegalArgumentException()
        } as Flow<T>
    }

    /**
     * Suspending counterpart of putSyncData, with the same accepted types; it returns once
     * DataStore has committed the edit.
     */
    override suspend fun <T> putData(key: String, value: T) {
        when (value) {
            is Long -> saveLongData(key, value)
            is String -> saveStringData(key, value)
            is Int -> saveIntData(key, value)
            is Boolean -> saveBooleanData(key, value)
            is Float -> saveFloatData(key, value)
            else -> throw IllegalArgumentException("This type can be saved into AresXDataStore")
        }
    }

    /**
     * Blocking read of the current value: an absent key yields default, and a null default throws.
     * Unlike the flows, a failing read is not caught here and reaches the caller.
     */
    override fun <T> getSyncData(key: String, default: T): T {
        return when (default) {
            is Long -> readLongData(key, default)
            is String -> readStringData(key, default)
            is Int -> readIntData(key, default)
            is Boolean -> readBooleanData(key, default)
            is Float -> readFloatData(key, default)
            else -> throw IllegalArgumentException()
        } as T
    }

    override suspend fun <T> putDataObject(key: String, value: T) {
        // The object becomes a JSON string, so the string readers can also read it back, not just
        // the object readers.
        val json = Gson().toJson(value)
        saveStringData(key, json)
    }

    override fun <T> getSyncDataObject(key: String, default: T, typeToken: TypeToken<*>): T {
        // An absent key reads as the empty string, which Gson parses to null, so default is
        // returned; a stored JSON literal null also ends up as default.
        val json = readStringData(key)
        return Gson().fromJson(json, typeToken.type) ?: default
    }

    fun <T> getNullableSyncDataObject(key: String, default: T, typeToken: TypeToken<*>): T? {
        val json = readNullableStringData(key)

        // An absent key gives null rather than default; default is used only when the stored text
        // itself parses to null.
        return if (json != null) {
            Gson().fromJson(json, typeToken.type) ?: default
        } else {
            null
        }
    }

    /**
     * Emits default while the key is absent. Each snapshot the store emits is parsed again, so
     * collectors get a new instance even when the JSON did not change.
     */
    override fun <T> getDataObject(key: String, default: T, typeToken: TypeToken<*>) =
        readNullableStringFlow(key).map { json ->
            json?.let { Gson().fromJson<T>(it, typeToken.type) } ?: default
        }

    /**
     * Like getDataObject, except that an absent key emits null, which lets a collector tell a key
     * that was never written from one that was.
     */
    fun <T> getNullableDataObject(key: String, default: T, typeToken: TypeToken<*>) =
        readNullableStringFlow(key).map { json ->
            if (json == null) null else Gson().fromJson<T>(json, typeToken.type) ?: default
        }

    override fun <T> putSyncDataObject(key: String, value: T) {
        // Blocking counterpart of putDataObject; it writes the same JSON format, so both getter
        // families can read the result.
        val json = Gson().toJson(value)
        saveSyncStringData(key, json)
    }

    // Read failures fall back to empty preferences so the defaults are emitted
    private fun readBooleanFlow(key: String, default: Boolean = false) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Boolean>(key)] ?: default }

    /**
     * With its null default, an absent key emits null instead of false.
     */
    fun readNullableBooleanFlow(key: String, default: Boolean? = null) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Boolean>(key)] ?: default }

    /**
     * first stops after the first snapshot because the predicate returns true. The predicate
     * stores the lookup in result, so the initial false never reaches the caller when the read
     * succeeds.
     */
    private fun readBooleanData(key: String, default: Boolean = false): Boolean {
        var result = false

        // Blocks the calling thread until DataStore delivers its current contents, which can
        // include loading the file on first access.
        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Boolean>(key)] ?: default
                true
            }
            result
        }
    }

    /**
     * Same single-snapshot pattern, but an absent key returns the given default, null unless one
     * is passed.
     */
    fun readNullableBooleanData(key: String, default: Boolean? = null): Boolean? {
        var result: Boolean? = null

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Boolean>(key)] ?: default
                true
            }
            result
        }
    }

    private fun readIntFlow(key: String, default: Int = 0) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Int>(key)] ?: default }

    /**
     * With a null default, a collector sees an absent key as null rather than 0.
     */
    fun readNullableIntFlow(key: String, default: Int? = null) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Int>(key)] ?: default }

    private fun readIntData(key: String, default: Int = 0): Int {
        var result = 0

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Int>(key)] ?: default
                true
            }
            result
        }
    }

    fun readNullableIntData(key: String, default: Int? = null): Int? {
        var result: Int? = null

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Int>(key)] ?: default
                true
            }
            result
        }
    }

    private fun readStringFlow(key: String, default: String = "") =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<String>(key)] ?: default }

    fun readNullableStringFlow(key: String, default: String? = null) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<String>(key)] ?: default }

    /**
     * getSyncDataObject and getStaticKeysSync rely on this empty-string default to detect an
     * absent key.
     */
    fun readStringData(key: String, default: String = ""): String {
        var result = ""

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<String>(key)] ?: default
                true
            }
            result
        }
    }

    /**
     * getNullableSyncDataObject uses the null returned for an absent key to skip parsing
     * altogether.
     */
    fun readNullableStringData(key: String, default: String? = null): String? {
        var result: String? = null

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<String>(key)] ?: default
                true
            }
            result
        }
    }

    private fun readFloatFlow(key: String, default: Float = 0f) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Float>(key)] ?: default }

    /**
     * Same nullable pattern for Float; a read failure emits the default once, because catch ends
     * the upstream flow.
     */
    fun readNullableFloatFlow(key: String, default: Float? = null) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Float>(key)] ?: default }

    private fun readFloatData(key: String, default: Float = 0f): Float {
        var result = 0f

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Float>(key)] ?: default
                true
            }
            result
        }
    }

    fun readNullableFloatData(key: String, default: Float? = null): Float? {
        var result: Float? = null

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Float>(key)] ?: default
                true
            }
            result
        }
    }

    private fun readLongFlow(key: String, default: Long = 0L) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Long>(key)] ?: default }

    /**
     * An absent key emits null instead of 0L unless a default is passed.
     */
    fun readNullableLongFlow(key: String, default: Long? = null) =
        context.aresXDataStore.data.catch { emit(emptyPreferences()) }
            .map { preferences -> preferences[preferencesKey<Long>(key)] ?: default }

    private fun readLongData(key: String, default: Long = 0L): Long {
        var result = 0L

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Long>(key)] ?: default
                true
            }
            result
        }
    }

    fun readNullableLongData(key: String, default: Long? = null): Long? {
        var result: Long? = null

        return runBlocking {
            context.aresXDataStore.data.first { preferences ->
                result = preferences[preferencesKey<Long>(key)] ?: default
                true
            }
            result
        }
    }

    private suspend fun saveBooleanData(key: String, value: Boolean) {
        // edit applies the lambda as one atomic read-modify-write and suspends until the new
        // preferences have been written to disk.
        context.aresXDataStore.edit { preferences ->
            preferences[preferencesKey<Boolean>(key)] = value
        }
    }

    /**
     * Blocks the calling thread for the whole edit, including the disk write.
     */
    private fun saveSyncBooleanData(key: String, value: Boolean) {
        runBlocking {
            saveBooleanData(key, value)
        }
    }

    private suspend fun saveIntData(key: String, value: Int) {
        context.aresXDataStore.edit { preferences ->
            preferences[preferencesKey<Int>(key)] = value
        }
    }

    private fun saveSyncIntData(key: String, value: Int) {
        runBlocking {
            saveIntData(key, value)
        }
    }

    private suspend fun saveStringData(
        key: String,
        value: String
    ) {
        context.aresXDataStore.edit { preferences ->
            preferences[preferencesKey<String>(key)] = value
        }
    }

    private fun saveSyncStringData(
        key: String,
        value: String
    ) {
        runBlocking {
            saveStringData(key, value)
        }
    }

    private suspend fun saveFloatData(key: String, value: Float) {
        context.aresXDataStore.edit { preferences ->
            preferences[preferencesKey<Float>(key)] = value
        }
    }

    private fun saveSyncFloatData(key: String, value: Float) {
        runBlocking {
            saveFloatData(key, value)
        }
    }

    private suspend fun saveLongData(
        key: String,
        value: Long
    ) {
        context.aresXDataStore.edit { preferences ->
            preferences[preferencesKey<Long>(key)] = value
        }
    }

    private fun saveSyncLongData(
        key: String,
        value: Long
    ) {
        runBlocking {
            saveLongData(key, value)
        }
    }

    /**
     * Removes every key in the store, the static keys map included.
     */
    suspend fun clear() {
        context.aresXDataStore.edit(MutablePreferences::clear)
    }

    fun clearSync() {
        // Blocking form of clear; the thread waits until the emptied preferences have been
        // persisted.
        runBlocking {
            context.aresXDataStore.edit(MutablePreferences::clear)
        }
    }

    fun storeStaticKeysSync(staticKeys: HashMap<String, String>) {
        // The new map replaces the stored one as a whole; its entries are not merged with earlier
        // ones.
        saveSyncStringData(STATIC_KEYS, Gson().toJson(staticKeys))
    }

    suspend fun storeStaticKey(staticKeys: HashMap<String, String>) {
        // Suspending form of storeStaticKeysSync, writing the same JSON under the same key.
        saveStringData(STATIC_KEYS, Gson().toJson(staticKeys))
    }

    fun getStaticKeysSync(): HashMap<String, String> {
        val json = readStringData(STATIC_KEYS, "")
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        // An absent key reads as "" and gives a new empty map. Otherwise the JSON is parsed back,
        // so a stored {"a":"b"} returns a map with a single entry, a to b.
        return if (json.isEmpty()) {
            hashMapOf()
        } else {
            Gson().fromJson(json, type)
        }
    }
}
