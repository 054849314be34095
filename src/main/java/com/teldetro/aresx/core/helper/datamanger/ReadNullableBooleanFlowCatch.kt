/*
 * Handles errors on a Preferences flow. A disk IOException is logged and replaced by an empty
 * snapshot, so readers fall back to their defaults. Any other Throwable is rethrown.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class ReadNullableBooleanFlowCatch {


    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Her zaman başarılı bir karşılık veremiyor diskten cevap alırken...
        if (e is IOException) {
            e.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            throw e
        }
    }
}
