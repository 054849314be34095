/*
 * Maps a Preferences flow to a nullable Float flow lazily: upstream is collected only when collect
 * is called. Each call wraps the downstream collector in a new ReadNullableFloatFlowCollector.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadNullableFloatFlowMap(
    private val flow: Flow<Preferences>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Float?
) : Flow<Float?> {


    override suspend fun collect(collector: FlowCollector<Float?>) {
        flow.collect(
            ReadNullableFloatFlowCollector(
                collector, store, keyName, defaultValue
            )
        )
    }
}
