/*
 * Adapts a Preferences flow into a flow of one string setting: each collection subscribes to the
 * upstream again and maps every snapshot through the string collector.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AresXDataStoreReadStringFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            AresXDataStoreReadStringFlowCollector(
                collector,
                key,
                defaultValue
            )
        )
    }
}
