/*
 * Converts InitRequest to and from JSON with Moshi, mapping each snake_case key to its property.
 * The options table and the two delegate adapters are built once per instance from the Moshi
 * passed in. fromJson fills local slots while it scans the keys and builds the object only after
 * the whole JSON object has been read. toJson writes all nine keys in a fixed order.
 */
package com.teldetro.aresx.network.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitRequest>() {
    /**
     * Order matters: selectName returns the index of the matching name in this list, and the when
     * branches in fromJson are keyed to those indices. Inserting a name here shifts the meaning of
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_id", "secret", "app_platform",
        "app_version", "lang_file_updated_date", "time_zone",
        "device_language", "downloaded_from_store", "device_region"
    )

    /**
     * The last argument is a field name Moshi uses in error messages. The same string adapter is
     * used for all eight String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "deviceId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "downloadedFromStore"
    )

    @Suppress("UNUSED_CHANGED_VALUE")
    override fun fromJson(reader: JsonReader): InitRequest {
        reader.beginObject()
        // Every slot starts as null so that a key absent from the input can be told apart from one
        // that was read. These nulls are resolved only after the loop.
        var deviceId: String? = null
        var secret: String? = null
        var appPlatform: String? = null
        var appVersion: String? = null
        var langFileUpdateDate: String? = null
        var timeZone: String? = null
        var deviceLanguage: String? = null
        var downloadedFromStore: Boolean? = null
        var deviceRegion: String? = null
        // If a key appears more than once, each later value overwrites the earlier one, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails at once with unexpectedNull, instead
                // of waiting for the missing-property check below.
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                1 -> secret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("secret", "secret", reader)
                2 -> appPlatform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appPlatform", "app_platform", reader)
                3 -> appVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appVersion", "app_version", reader)
                4 -> langFileUpdateDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "langFileUpdateDate",
                        "lang_file_updated_date", reader
                    )
                5 -> timeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeZone", "time_zone", reader)
                6 -> deviceLanguage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceLanguage", "device_language", reader)
                7 -> downloadedFromStore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "downloadedFromStore",
                        "downloaded_from_store", reader
                    )
                8 -> deviceRegion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceRegion", "device_region", reader)
                -1 -> {
                    // A result of -1 means the name matched nothing in options. The unknown name
                    // and its whole value, nested or not, are skipped, so extra fields in the
                    // input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any slot still null here means its key never appeared. Arguments are checked in order,
        // so the input {"device_id":"a"} fails on secret, the first missing key.
        return InitRequest(
            deviceId = deviceId ?: throw Util.missingProperty(
                "deviceId",
                "device_id", reader
            ),
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
            appPlatform = appPlatform ?: throw Util.missingProperty(
                "appPlatform",
                "app_platform", reader
            ),
            appVersion = appVersion ?: throw Util.missingProperty(
                "appVersion",
                "app_version", reader
            ),
            langFileUpdateDate = langFileUpdateDate ?: throw Util.missingProperty(
                "langFileUpdateDate", "lang_file_updated_date", reader
            ),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader),
            deviceLanguage = deviceLanguage ?: throw
            Util.missingProperty("deviceLanguage", "device_language", reader),
            downloadedFromStore = downloadedFromStore ?: throw Util.missingProperty(
                "downloadedFromStore", "downloaded_from_store", reader
            ),
            deviceRegion = deviceRegion ?: throw
            Util.missingProperty("deviceRegion", "device_region", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InitRequest?) {
        // Null is rejected. Callers who need to write a null value wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as in options, and downloaded_from_store is written
        // through booleanAdapter as a JSON true or false.
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("secret")
        stringAdapter.toJson(writer, value.secret)
        writer.name("app_platform")
        stringAdapter.toJson(writer, value.appPlatform)
        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("lang_file_updated_date")
        stringAdapter.toJson(writer, value.langFileUpdateDate)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("device_language")
        stringAdapter.toJson(writer, value.deviceLanguage)
        writer.name("downloaded_from_store")
        booleanAdapter.toJson(writer, value.downloadedFromStore)
        writer.name("device_region")
        stringAdapter.toJson(writer, value.deviceRegion)
        writer.endObject()
    }

    /**
     * This text identifies the adapter when it is printed, for example in logs or error output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "InitRequest" + ")"
    }
}
