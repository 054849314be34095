/*
 * Adapts a stream of JSON strings into decoded objects. A null string sends the default
 * downstream. Any other string is parsed by a new Gson instance into the token's type and sent on.
 */
package com.teldetro.aresx.core.helper.datamanger

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.FlowCollector

class DataObjectMapCollector(
    private val collector: FlowCollector<Any?>,
    private val default: Any?,
    private val typeToken: TypeToken<*>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collector.emit(
            if (value == null) {
                default
            } else {
                // Malformed JSON makes Gson throw here, which ends the collection.
                Gson().fromJson<Any?>(value, typeToken.type)
            }
        )
    }

}
