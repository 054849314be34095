/*
 * A lazy flow of decoded objects built over a flow of strings. Each collect subscribes upstream
 * once and wraps the downstream collector in a DataObjectMapCollector, so decoding happens per
 * emitted value.
 */
package com.teldetro.aresx.core.helper.datamanger

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataObjectMapFlow(
    private val upstream: Flow<String?>,
    private val default: Any?,
    private val typeToken: TypeToken<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DataObjectMapCollector(collector, default, typeToken))
    }

}
