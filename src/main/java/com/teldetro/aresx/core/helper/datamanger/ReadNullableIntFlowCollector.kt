/*
 * Turns each Preferences snapshot into one Int? value and passes it to the downstream collector.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReadNullableIntFlowCollector(
    private val collector: FlowCollector<Int?>,
    private val store: AresXDataStore,
    private val key: String,
    private val default: Int?,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key yields default, so null reaches downstream only when default is null.
        val newValue = readNullableIntValue<Int>(value, key, default)

        collector.emit(newValue)
    }
}
