package kairos.core

import android.app.Activity
import io.paperdb.Paper
import com.lanberex.findnow.core.PaywallSteps
import com.lanberex.findnow.host.StubBackend
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.PageResponse
import manager.zotlo.Zotlo
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloUserProperties
import org.robolectric.shadows.ShadowLooper
import kairos.core.models.PaywallFailureResponse
import kairos.core.models.ViewHistoryRequest
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KairosPaywallTest {

    /** Kairos is process-wide: an app an earlier test started may have set a user. */
    @Before
    fun noUser() {
        Kairos.setUserProperties(deviceId = "", countryCode = "TR", languageCode = "tr")
    }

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

    @Test
    fun shownPageWithoutProductsIsAFailure() {
        StubBackend.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<EventModel>()
        val subscription = EventBus.subscribe { events.add(it) }
        val codes = mutableListOf<String>()
        Kairos.kairosEventListener = { codes.add(it) }
        val page = PageResponse(
            PageResponse.Data(
                testPageId = 4, showPage = true, products = arrayListOf(), onClose = null, viewData = null,
                cdnBaseUrl = null, pageBundleData = "AppRegistry.registerComponent('Landing', () => Landing);",
            ),
        )

        Kairos.handleGetPageResponse(page, activity, null, KairosEnvironmentStyle.AUTO, "eulaafter")

        subscription.dispose()
        assertEquals(listOf("10102"), codes)
        val failure = events.single { it.type == KairosEvent.PAYWALL_RESPONSE_FAILURE.value }
        assertEquals("10203", (failure.data as PaywallFailureResponse).errorCode)
        assertTrue(events.any { it.type == KairosEvent.PAYWALL_RESPONSE_RECEIVED.value })
        assertTrue(events.none { it.type == KairosEvent.PAYWALL_OPENED.value })
    }

    @Test
    fun zotloFormErrorsReachThePaywallAsResponseFailures() {
        StubBackend.start()
        StubBackend.call("PUT", "/_stub/config", """{"paywallZotloProducts":["findnow.premium.web"],"paywallClientSecretKey":"right-key"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failures = mutableListOf<String>()
        Kairos.isPaywallReady
        val subscription = EventBus.subscribe {
            if (it.type == KairosEvent.ZOTLO_RESPONSE_FAILED.value) failures.add(it.data.toString())
        }
        Zotlo.setUserProperties(ZotloUserProperties("zotlo-user", "TR", null, "android", null, null, null))
        try {
            Zotlo.initialize(activity, "wrong-key", ZotloEnvironment.PRODUCTION)
            Zotlo.purchaseProduct("findnow.premium.web")
            awaitCount(failures, 1)
            Zotlo.initialize(activity, "right-key", ZotloEnvironment.PRODUCTION)
            Zotlo.purchaseProduct("findnow.premium.weekly")
            awaitCount(failures, 2)
        } finally {
            subscription.dispose()
            PaywallSteps.resetConfig()
        }
        assertEquals(listOf("Unauthorized", "Not Found"), failures)
    }

    private fun awaitCount(list: List<*>, n: Int) {
        val end = System.currentTimeMillis() + 5000
        while (list.size < n && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(n, list.size)
    }
}
