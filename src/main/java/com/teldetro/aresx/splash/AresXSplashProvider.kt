package com.teldetro.aresx.splash

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A content provider for the splash screen lifecycle.
 * This provider is used to unregister and re-register the activity lifecycle callback for the app.
 */
class AresXSplashProvider : ContentProvider() {
    /**
     * Called when the content provider is created.
     *
     * @return true if the provider was successfully created, false otherwise.
     */
    override fun onCreate(): Boolean {
        // Android creates content providers before Application.onCreate, so the lifecycle callback
        // is registered before any activity starts, with no call from app code.
        val app = context as Application
        // Unregistering first keeps the same object from being registered twice, which would
        // deliver every lifecycle event to it twice.
        app.unregisterActivityLifecycleCallbacks(AresXActivityLifecycleCallback)
        app.registerActivityLifecycleCallbacks(AresXActivityLifecycleCallback)
        // Returning true reports that the provider loaded successfully.
        return true
    }

    /**
     * Query the provider.
     * This method is not implemented, so it returns a null cursor.
     *
     * @param uri The content Uri to query.
     * @param projection A list of columns to return for each row. If null, all columns are returned.
     * @param selection A filter to apply to rows before returning them.
     * @param selectionArgs A list of values to substitute for selection wildcards.
     * @param sortOrder A SQL sort order for the results.
     * @return A cursor containing the results of the query.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        // This provider holds no data. Query, getType and insert always return null, and delete
        // and update always report 0 rows.
        return null
    }

    /**
     * Get the MIME type of the given content Uri.
     * This method is not implemented, so it returns null.
     *
     * @param uri The content Uri to get the MIME type of.
     * @return The MIME type of the given content Uri.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Insert a row into the provider.
     * This method is not implemented, so it returns null.
     *
     * @param uri The content Uri to insert the row into.
     * @param values A map containing the data for the row to insert.
     * @return The Uri of the inserted row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Delete rows from the provider.
     * This method is not implemented, so it returns 0.
     *
     * @param uri The content Uri to delete rows from.
     * @param selection A filter to apply to rows before deleting them.
     * @param selectionArgs A list of values to substitute for selection wildcards.
     * @return The number of rows deleted.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * Update rows in the provider.
     * This method is not implemented, so it returns 0.
     *
     * @param uri The content Uri to update rows in.
     * @param values A map containing the new data for the rows to update.
     * @param selection A filter to apply to rows before updating them.
     * @param selectionArgs A list of values to substitute for selection wildcards.
     * @return The number of rows updated.
     */
    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
