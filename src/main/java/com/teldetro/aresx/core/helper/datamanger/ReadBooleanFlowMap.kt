/*
 * A Boolean flow over a Preferences flow. Collecting it collects upstream through a
 * ReadBooleanFlowCollector, so each snapshot maps to the key's value or to the default.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadBooleanFlowCollector(collector, key, defaultValue))
    }

}
