/*
 * Decodes each upstream string with a new Gson instance into the token's type and forwards the
 * result. When the string is null, the default is forwarded instead; the body matches
 * DataObjectMapCollector.
 */
package com.teldetro.aresx.core.helper.datamanger

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.FlowCollector

class NullableDataObjectMapCollector(
    private val collector: FlowCollector<Any?>,
    private val default: Any?,
    private val typeToken: TypeToken<*>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collector.emit(
            if (value == null) {
                default
            } else {
                Gson().fromJson<Any?>(value, typeToken.type)
            }
        )
    }

}
