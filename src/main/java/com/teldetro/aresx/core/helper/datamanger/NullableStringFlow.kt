/*
 * Turns a stream of preferences snapshots into a stream of one nullable string, read under the
 * given key.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullableStringFlow(
    private val flow: Flow<Preferences>, private val store: AresXDataStore,
    private val key: String, private val default: String?

) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Collects upstream anew for each downstream collector, so each one sees every snapshot.
        flow.collect(
            NullableStringFlowCollector<String?>(collector, store, key, default)
        )
    }

}
