package com.teldetro.aresx.core.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Shares the AresX store with the paywall: content://<package>.paywallprovider/<key> reads the
 * string stored under key ("static_keys" lists every static key), update writes string values.
 */
class PayWallProvider : ContentProvider() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PayWallContentProvider {
        fun aresXDataStore(): AresXDataStore
    }

    private val dataStore: AresXDataStore
        get() = EntryPointAccessors.fromApplication(
            context!!.applicationContext,
            PayWallContentProvider::class.java
        ).aresXDataStore()

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        val key = uri.lastPathSegment ?: return null
        val cursor = MatrixCursor(arrayOf(COLUMN_KEY, COLUMN_VALUE))
        if (key == STATIC_KEYS) {
            dataStore.getStaticKeysSync().forEach { (k, v) -> cursor.addRow(arrayOf(k, v)) }
        } else {
            cursor.addRow(arrayOf(key, dataStore.getSyncData(key, "")))
        }
        return cursor
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.aresx.paywall"

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        update(uri, values, null, null)
        return uri
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val key = uri.lastPathSegment ?: return 0
        dataStore.putSyncData(key, "")
        return 1
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        val entries = values?.keySet()?.mapNotNull { k -> values.getAsString(k)?.let { k to it } }
            ?: return 0
        entries.forEach { (k, v) -> dataStore.putSyncData(k, v) }
        return entries.size
    }

    companion object {
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
        private const val STATIC_KEYS = "static_keys"
    }
}
