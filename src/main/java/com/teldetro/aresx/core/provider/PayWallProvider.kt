package com.teldetro.aresx.core.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.teldetro.aresx.core.events.paywall.PaywallEventNotifier
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.plugins.paywall.PaywallListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Started with the app process; counts every opened paywall page under "landingCount", which
 * AresXUtils.readPayWallOpenCount reports, and answers queries with that count.
 */
class PayWallProvider : ContentProvider() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PayWallContentProvider {
        fun aresXDataStore(): AresXDataStore
    }

    private val openCounter = object : PaywallListener {
        override fun onPaywallOpen(pageId: Int) {
            val store = dataStore() ?: return
            store.putSyncData(LANDING_COUNT, store.getSyncData(LANDING_COUNT, 0) + 1)
        }
    }

    override fun onCreate(): Boolean {
        PaywallEventNotifier.addListener(openCounter)
        return true
    }

    // Resolved on use: providers are created before Application.onCreate builds the component.
    private fun dataStore(): AresXDataStore? {
        val appContext = context?.applicationContext ?: return null
        return EntryPointAccessors.fromApplication(appContext, PayWallContentProvider::class.java)
            .aresXDataStore()
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val count = dataStore()?.getSyncData(LANDING_COUNT, 0) ?: 0
        return MatrixCursor(arrayOf(LANDING_COUNT)).apply { addRow(arrayOf<Any>(count)) }
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.aresx.paywall"

    // The count only changes when a paywall opens, so writes from outside change no rows.
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        private const val LANDING_COUNT = "landingCount"
    }
}
