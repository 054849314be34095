package com.lanberex.findnow.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.facebook.react.bridge.ReactApplicationContext
import kairos.core.react.KairosEventListenerModule

/** Steps the paywall, purchase and ad job tests share. */
internal object PaywallSteps {

    /** The stub's paywall and ad settings these tests rely on (no rating prompt over the screens), then the test's own. */
    fun config(json: String) {
        resetConfig()
        StubBackend.call("PUT", "/_stub/config", """{"momusActions":[]}""")
        StubBackend.call("PUT", "/_stub/config", json)
    }

    /** The stub's own defaults for the paywall, ad and rating settings, as the tests of other jobs expect them. */
    fun resetConfig() {
        StubBackend.start()
        StubBackend.call("PUT", "/_stub/config", """{"paywallActions":[],"paywallZotloProducts":[],
            "paywallClientSecretKey":"","paywallReadyTimeoutSeconds":1,"heraProvider":"admost","heraFirstAdTimeSeconds":0,
            "momusActions":["afterLanding"]}""")
    }

    /** Runs the app until the condition holds (fails after ms of app time). */
    fun until(host: AppHost, ms: Long, what: String, condition: () -> Boolean) {
        var t = 0L
        while (!condition()) {
            if (t > ms) throw AssertionError("not reached in $ms ms: $what (at ${host.current()})")
            // A task on the main thread lets the host take up activities started from other threads.
            Handler(Looper.getMainLooper()).post { }
            host.settle(100)
            t += 100
        }
    }

    /**
     * Finishes the activities the test's app left open, so the SDK objects (which outlive a test) hold no
     * listener of them in the next test.
     */
    fun closeAll(host: AppHost) {
        resetConfig()
        var left = 50
        while (host.current() != null && left-- > 0) {
            host.current()!!.finish()
            Handler(Looper.getMainLooper()).post { }
            host.settle(50)
        }
    }

    fun state(): JsonObject = JsonParser.parseString(StubBackend.call("GET", "/_stub/state", null)).asJsonObject

    /** The stub's user of the app the test launched: the last one registered. */
    fun deviceId(): String = state().getAsJsonObject("devices").keySet().last()

    /** Events the event hub read for a device, by name, in order. */
    fun events(deviceId: String): List<JsonObject> = state().getAsJsonArray("events").map { it.asJsonObject }
        .filter { it.get("payload")?.isJsonObject == true }
        .map { it.getAsJsonObject("payload") }
        .filter { it.getAsJsonObject("meta").getAsJsonObject("device").get("uuid").asString == deviceId }

    fun eventNames(deviceId: String): List<String> = events(deviceId).map { it.get("topic").asString }

    /** What the page's script does through the bridge module the page's React context holds. */
    fun pageSends(page: Activity, type: Int, data: String? = null) {
        KairosEventListenerModule(ReactApplicationContext(page)).sendEvent(type, data)
    }

    fun views(deviceId: String, action: String): Int =
        state().getAsJsonObject("paywallViews").get("$deviceId/$action")?.asInt ?: 0

    fun checkouts(deviceId: String): JsonArray = JsonArray().apply {
        state().getAsJsonObject("checkouts").entrySet().map { it.value.asJsonObject }
            .filter { it.get("uuid").asString == deviceId }.forEach { add(it) }
    }
}
