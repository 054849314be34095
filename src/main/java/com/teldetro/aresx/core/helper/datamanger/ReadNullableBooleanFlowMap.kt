/*
 * Maps a Preferences flow to a nullable Boolean flow lazily: nothing runs until collect is called.
 * Each collect call subscribes to the upstream flow again, using a fresh
 * ReadNullableBooleanFlowCollector.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadNullableBooleanFlowMap(
    private val flow: Flow<Preferences>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {


    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(
            ReadNullableBooleanFlowCollector(
                collector, store, keyName, defaultValue
            )
        )
    }
}
