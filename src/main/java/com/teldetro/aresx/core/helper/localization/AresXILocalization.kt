package com.teldetro.aresx.core.helper.localization

import androidx.lifecycle.LiveData

/**
 * AresXILocalization is an interface designed to provide a contract for localization purposes.
 * It provides a way to listen for changes in static keys, retrieve a static key's value synchronously,
 * and retrieve all static keys synchronously.
 */
interface AresXILocalization {

    /**
     * Function to listen to changes in a particular static key.
     * @param key The static key to be listened to.
     * @return A LiveData object containing the static key's value.
     */
    fun listenStaticKey(key: String): LiveData<String?>

    /**
     * Function to listen to changes in all static keys.
     * @return A LiveData object containing a map of all static keys and their values.
     */
    fun listenStaticKeys(): LiveData<Map<String, String>>

    /**
     * Function to retrieve the value of a static key synchronously.
     * @param key The static key whose value is to be retrieved.
     * @return The value of the static key as a String, or null if the key does not exist.
     */
    fun getStaticKeySync(key: String): String?

    /**
     * Function to retrieve the value of a static key synchronously.
     * @param key The static key whose value is to be retrieved.
     * @return The value of the static key as a String, or null if the key does not exist.
     */
    fun getStaticKeyValue(key: String): String?

    /**
     * Function to retrieve all static keys and their values synchronously.
     * @return A map of all static keys and their values.
     */
    fun getStaticKeysSync(): Map<String, String>

    /**
     * Function to update the static keys with a new set of values.
     * @param newStaticKeys A map containing the new static keys and their values. If this parameter is null, no changes will be made.
     */
    fun updateStaticKeys(newStaticKeys: Map<String, String>?)
}
