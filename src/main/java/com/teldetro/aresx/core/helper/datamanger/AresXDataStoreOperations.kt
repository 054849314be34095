/*
 * Declares a key-value storage contract with suspend writes and Flow reads alongside blocking
 * counterparts; every read takes a default value.
 */
package com.teldetro.aresx.core.helper.datamanger

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

interface AresXDataStoreOperations {
    suspend fun <T> putData(key: String, value: T)
    suspend fun <T> putDataObject(key: String, value: T)
    fun <T> getData(key: String, default: T): Flow<T>
    /**
     * The TypeToken describes the stored object's type, because T alone is erased at runtime.
     */
    fun <T> getDataObject(key: String, default: T, typeToken: TypeToken<*>): Flow<T>
    fun <T> putSyncData(key: String, value: T)
    fun <T> putSyncDataObject(key: String, value: T)
    fun <T> getSyncData(key: String, default: T): T
    fun <T> getSyncDataObject(key: String, default: T, typeToken: TypeToken<*>): T
}
