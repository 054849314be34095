package com.android.eventhubcore

import android.app.Activity
import com.android.eventhubcore.data.EventHubEnvironment
import com.android.eventhubcore.data.EventSendingCompletionListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanberex.findnow.host.StubBackend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kairos.core.helper.KairosEventHelper
import kairos.core.models.EventHubRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventHubCoreTest {

    private val uuid = "hub-" + System.nanoTime()

    @Before
    fun setUp() {
        StubBackend.start()
        EventHubCore.initEventHub(Robolectric.buildActivity(Activity::class.java).setup().get(), EventHubEnvironment.SANDBOX)
        EventHubCore.setEventHubUserProperties(uuid, "TR", "tr")
    }

    @Test
    fun hubReadsOnlyEventsOfProducersWhoseSecretItHas() {
        assertEquals("ok", send("viewed", "YOUR_PRODUCER_ID", "YOUR_PRODUCER_SECRET"))
        assertEquals("ok", send("viewed", "another-producer", "another-secret"))
        assertEquals("400", send("closed", "YOUR_PRODUCER_ID", "not-the-secret"))

        val mine = stored().takeLast(2)
        assertEquals("YOUR_PRODUCER_ID", mine[0].get("producerId").asString)
        val payload = mine[0].getAsJsonObject("payload")
        assertEquals(uuid, payload.getAsJsonObject("meta").getAsJsonObject("device").get("uuid").asString)
        assertEquals(7, payload.getAsJsonObject("data").get("testPageId").asInt)
        assertEquals("another-producer", mine[1].get("producerId").asString)
        assertTrue(mine[1].get("payload").isJsonNull)
    }

    @Test
    fun disabledEventsStayOnTheDevice() {
        KairosEventHelper.setDisabledEvent(arrayListOf("viewed"))
        try {
            KairosEventHelper.sendEventWithPage("viewed", EventHubRequest(testPageId = 3, product = null))
            KairosEventHelper.sendEventWithPage("closed", EventHubRequest(testPageId = 3, product = null))
            val end = System.currentTimeMillis() + 5000
            while (topics().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(listOf("closed"), topics())
        } finally {
            KairosEventHelper.setDisabledEvent(arrayListOf())
        }
    }

    private fun send(name: String, producer: String, secret: String): String {
        val done = CountDownLatch(1)
        var result: String? = null
        EventHubCore.sendEvent(name, mapOf("testPageId" to 7), producer, secret, object : EventSendingCompletionListener {
            override fun onSuccess() { result = "ok"; done.countDown() }
            override fun onError(errorCode: Int?, errorMessage: String?) { result = "$errorCode"; done.countDown() }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result!!
    }

    private fun stored(): List<JsonObject> =
        JsonParser.parseString(StubBackend.call("GET", "/_stub/state", null)).asJsonObject
            .getAsJsonArray("events").map { it.asJsonObject }

    private fun topics(): List<String> = stored().mapNotNull { it.get("payload")?.takeIf { p -> p.isJsonObject }?.asJsonObject }
        .filter { it.getAsJsonObject("meta").getAsJsonObject("device").get("uuid").asString == uuid }
        .map { it.get("topic").asString }
}
