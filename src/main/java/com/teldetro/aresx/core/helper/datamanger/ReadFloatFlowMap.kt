/*
 * Exposes an upstream Preferences flow as a Flow<Float>, mapping each snapshot to the float under
 * keyName through ReadFloatFlowMapCollector.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only its constructor arguments, so each collection runs independently.
 */
internal class ReadFloatFlowMap(
    private val upstream: Flow<Preferences>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Float
): Flow<Float>{
    /**
     * Each collect subscribes to upstream again, with a new mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(ReadFloatFlowMapCollector(collector, store, keyName, defaultValue))
    }
}
