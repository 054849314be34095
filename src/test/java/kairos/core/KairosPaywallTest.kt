package kairos.core

import android.app.Activity
import io.paperdb.Paper
import kairos.core.models.KairosEvent
import kairos.core.models.PaywallFailureResponse
import kairos.core.models.ViewHistoryRequest
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KairosPaywallTest {

    @Test
    fun showPaywallWithoutUserPropertiesReportsFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<EventModel>()
        val subscription = EventBus.subscribe { events.add(it) }
        val codes = mutableListOf<String>()
        Kairos.kairosEventListener = { codes.add(it) }
        Kairos.isPaywallReady = true

        Kairos.showPaywall(activity, "onboarding")

        subscription.dispose()
        assertEquals(listOf("10303"), codes)
        val failure = events.single { it.type == KairosEvent.PAYWALL_RESPONSE_FAILURE.value }
        assertEquals("10303", (failure.data as PaywallFailureResponse).errorCode)
    }

    @Test
    fun paywallRequestedBeforeReadyRunsOnReady() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val codes = mutableListOf<String>()
        Kairos.kairosEventListener = { codes.add(it) }
        Kairos.isPaywallReady = false

        Kairos.showPaywall(activity, "settings")
        assertTrue(codes.isEmpty())

        EventBus.publish(EventModel(KairosEvent.KAIROS_READY.value, ""))

        assertTrue(Kairos.isPaywallReady)
        assertEquals(listOf("10303"), codes)
    }

    @Test
    fun paperKeepsGenericValues() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Paper.init(activity)
        val history = hashMapOf("device" to hashMapOf(7 to ViewHistoryRequest(timestamp = 42, count = 2)))
        Paper.book().write("KAIROS_TIMESTAMPS", history)

        val read = Paper.book().read<HashMap<String, HashMap<Int, ViewHistoryRequest>>>("KAIROS_TIMESTAMPS")

        assertEquals(2, read!!["device"]!![7]!!.count)
        assertTrue(read["device"]!!.keys.first() is Int)
    }
}
