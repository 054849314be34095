/*
 * Converts ReferralsRequest to and from a JSON object keyed "attributions" and "gps_adid", using a
 * map adapter and a nullable string adapter taken from the Moshi instance. fromJson collects the
 * known keys, skips any others, and builds the request after the object closes, while toJson
 * writes both keys in a fixed order.
 */
package com.teldetro.aresx.network.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReferralsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralsRequest>() {
    /**
     * The index order here is what the when branches in fromJson match on: 0 is "attributions" and
     * 1 is "gps_adid".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributions", "gps_adid")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            String::class.java
        ), emptySet(), "attributions"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "gps_adid")

    override fun toString(): String = "GeneratedJsonAdapter(ReferralsRequest)"

    override fun fromJson(reader: JsonReader): ReferralsRequest {
        reader.beginObject()
        var attributions: Map<String, String>? = null
        var gps_adid: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, hence skipName
            // before skipValue, and a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> attributions = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributions", "attributions", reader)
                1 -> gps_adid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "attributions" is only detected here, after the whole object is read, whereas
        // an explicit null already failed at the read above.
        return ReferralsRequest(attributions = attributions ?: throw Util.missingProperty("attributions", "attributions", reader), gps_adid = gps_adid)
    }

    override fun toJson(writer: JsonWriter, value_: ReferralsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributions")
        mapOfStringStringAdapter.toJson(writer, value_.attributions)
        writer.name("gps_adid")
        nullableStringAdapter.toJson(writer, value_.gps_adid)
        writer.endObject()
    }
}
