/*
 * Converts RegisterRequest to and from a flat JSON object of seven string members, with one string
 * adapter from Moshi serving all of them. fromJson reads keys in any order into local nullable
 * holders and skips unknown keys. Only after the closing brace does it check that each member
 * arrived. toJson writes the seven keys in declaration order, and a null or missing member makes
 * reading fail.
 */
package com.teldetro.aresx.network.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * Positions 0 to 6 must stay aligned with the when branches in fromJson, so adding a field
     * means extending both this list and the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service_security_code", "device_id", "secret", "country_code", "language_code", "time_zone", "app_platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "serviceSecurityCode")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterRequest)"

    override fun fromJson(reader: JsonReader): RegisterRequest {
        reader.beginObject()
        var serviceSecurityCode: String? = null
        var deviceId: String? = null
        var secret: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var timeZone: String? = null
        var appPlatform: String? = null
        // Keys can come in any order, and a key seen twice keeps its last value because each
        // branch just reassigns its holder.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and the error names both the Kotlin
                // property and the JSON key.
                0 -> serviceSecurityCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceSecurityCode", "service_security_code", reader)
                1 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                2 -> secret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("secret", "secret", reader)
                3 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                4 -> languageCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("languageCode", "language_code", reader)
                5 -> timeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeZone", "time_zone", reader)
                6 -> appPlatform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appPlatform", "app_platform", reader)
                -1 -> {
                    // selectName leaves an unmatched key unconsumed, so the name is skipped before
                    // the value, and a nested value is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in argument order, so if several are absent the error names
        // the first, serviceSecurityCode before deviceId and so on.
        return RegisterRequest(serviceSecurityCode = serviceSecurityCode ?: throw Util.missingProperty("serviceSecurityCode", "service_security_code", reader), deviceId =
            deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
                reader
            ), languageCode = languageCode ?: throw Util.missingProperty("languageCode", "language_code", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader),
            appPlatform = appPlatform ?: throw Util.missingProperty("appPlatform", "app_platform", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        // A null request is rejected rather than written as JSON null, so callers that need null
        // must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_security_code")
        stringAdapter.toJson(writer, value_.serviceSecurityCode)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("secret")
        stringAdapter.toJson(writer, value_.secret)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("language_code")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.name("app_platform")
        stringAdapter.toJson(writer, value_.appPlatform)
        writer.endObject()
    }
}
