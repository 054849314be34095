package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Specialized flow for long preferences without any additional transformations.
 * This class provides a clean Flow interface for long preferences.
 *
 * @property upstream The upstream flow providing DataStore preferences
 * @property store The owning DataStore instance
 * @property keyName The name of the preference key
 * @property defaultValue The default value to use if the preference doesn't exist
 */
internal class LongPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val store: AresXDataStore,
    private val keyName: String,
    private val defaultValue: Long
) : Flow<Long> {
    /**
     * Each collect call starts a fresh upstream collection with its own LongPreferenceCollector,
     * so concurrent collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(
            LongPreferenceCollector(
                collector = collector,
                store = store,
                keyName = keyName,
                defaultValue = defaultValue
            )
        )
    }
}
