package com.teldetro.aresx.core.helper.localization

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * AresXLocalization is a class that implements the AresXILocalization interface and manages localization data.
 * It also implements the CoroutineScope interface and manages asynchronous tasks within this scope.
 *
 * @property aresXDataStore The data store used for persisting and retrieving localization data.
 */
class AresXLocalization @Inject constructor(
    private val aresXDataStore: AresXDataStore
) : AresXILocalization, CoroutineScope {

    /**
     * Coroutine context used for managing asynchronous tasks.
     */
    override val coroutineContext: CoroutineContext = Job()

    /**
     * The current cache of static keys and their associated values.
     * @return HashMap - static keys and their associated values.
     */
    private var mStaticKeys: HashMap<String, String> = hashMapOf()

    /**
     * The current StateFlow of static keys and their associated values.
     */
    private val _staticKeys: MutableStateFlow<Map<String, String>> = MutableStateFlow(emptyMap())

    /**
     * Before the launched update runs, the flow still holds an empty map, so an early listener may
     * first see no keys while the sync getters already return the loaded values.
     */
    init {
        setMStaticKeys(aresXDataStore.getStaticKeysSync())
    }

    /**
     * Updates the mStaticKeys and _staticKeys to the given values.
     * @param value HashMap<String, String> - the new values for the mStaticKeys and _staticKeys.
     */
    private fun setMStaticKeys(value: HashMap<String, String>) {
        // Assigned directly so the sync getters see the new map at once.
        mStaticKeys = value
        // The flow is set in a coroutine that has no dispatcher, so it runs on
        // Dispatchers.Default, and listeners get the change after this method returns.
        launch {
            _staticKeys.value = value
        }
    }

    /**
     * The current StateFlow of static keys and their associated values.
     * @return StateFlow<Map<String, String>> - current StateFlow of static keys and their associated values.
     */
    val staticKeys: StateFlow<Map<String, String>>
        get() = _staticKeys

    /**
     * Observes changes to a single static key and returns its associated value.
     * @param key String - the key to observe.
     * @return LiveData<String?> - the associated value of the key or null if not found.
     */
    override fun listenStaticKey(key: String): LiveData<String?> =
        staticKeys.map { it[key] }.asLiveData()

    /**
     * Observes changes to all static keys and returns their associated values.
     * @return LiveData<Map<String, String>> - map of all static keys and their associated values.
     */
    override fun listenStaticKeys(): LiveData<Map<String, String>> =
        staticKeys.asLiveData()

    /**
     * Returns the value of a single static key synchronously.
     * @param key String - the key to retrieve.
     * @return String? - the value of the key or null if not found.
     */
    override fun getStaticKeySync(key: String): String? = mStaticKeys[key]

    /**
     * Returns the value of a single static key synchronously.
     * @param key String - the key to retrieve.
     * @return String? - the value of the key or null if not found.
     */
    override fun getStaticKeyValue(key: String): String? = getStaticKeySync(key)

    /**
     * Returns all static keys and their associated values synchronously.
     * @return Map<String, String> - map of all static keys and their associated values.
     */
    override fun getStaticKeysSync(): Map<String, String> = mStaticKeys

    /**
     * Updates the static keys and their associated values with the given values.
     * @param newStaticKeys Map<String, String>? - the new values for the static keys and their associated values.
     */
    override fun updateStaticKeys(newStaticKeys: Map<String, String>?) {
        // A null map changes nothing and writes nothing to the store.
        newStaticKeys?.let {
            // This merges rather than replaces: new entries win and missing keys are kept, so
            // {a=1, b=2} plus {b=3} gives {a=1, b=3}. A new HashMap leaves the earlier map
            // untouched.
            setMStaticKeys(HashMap(mStaticKeys + it))
            // The store receives the whole merged map, not just the changed entries.
            aresXDataStore.storeStaticKeysSync(mStaticKeys)
        }
    }
}
