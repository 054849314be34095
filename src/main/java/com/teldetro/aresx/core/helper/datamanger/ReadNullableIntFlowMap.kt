/*
 * Exposes a Preferences flow as an Int? flow, where each upstream snapshot becomes one value read
 * by ReadNullableIntFlowCollector.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadNullableIntFlowMap(
    private val flow: Flow<Preferences>,
    private val store: AresXDataStore,
    private val key: String,
    private val default: Int?,
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        // No catch here, so upstream errors reach the caller of collect unchanged.
        flow.collect(
            ReadNullableIntFlowCollector(collector, store, key, default)
        )
    }
}
