/*
 * A lazy flow of decoded objects. Each collect subscribes upstream once through a
 * NullableDataObjectMapCollector, which decodes every string or substitutes the default for null.
 */
package com.teldetro.aresx.core.helper.datamanger

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullableDataObjectMapFlow(
    private val upstream: Flow<String?>,
    private val default: Any?,
    private val typeToken: TypeToken<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NullableDataObjectMapCollector(collector, default, typeToken))
    }

}
