package com.lanberex.findnow.view.rateus

import android.os.SystemClock
import android.view.MotionEvent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lanberex.findnow.R
import com.lanberex.findnow.core.PaywallSteps
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.activity.main.MainActivityViewModel
import com.teldetro.desk360.ui.Desk360TicketActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kairos.core.react.SDKActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RatingJobsTest {

    private fun ratings(): JsonArray = JsonParser.parseString(StubBackend.call("GET", "/_stub/ratings", null)).asJsonArray

    private val host = AppHost(File("target/screens/rating"))

    @After
    fun closeApp() {
        PaywallSteps.closeAll(host)
        StubBackend.call("PUT", "/_stub/config", """{"heraActions":{"bottom":"banner","inAppTransition":"interstitial",
            "afterFirstLanding":"interstitial","afterLimitLanding":"interstitial"}}""")
    }

    /**
     * Starts the app; the search screen's first landing page is closed by its script, the ad config has no
     * interstitial after it (Hera reports it failed), so Momus is asked.
     */
    private fun popup(): AppHost {
        PaywallSteps.resetConfig()
        StubBackend.call("PUT", "/_stub/config", """{"paywallActions":["eulabefore"],"heraActions":{"bottom":"banner","inAppTransition":"interstitial"}}""")
        FindNowConstants.startShowLanding = false
        host.launch()
        PaywallSteps.until(host, 20000, "landing page") { host.current() is SDKActivity }
        host.perform("page close")
        PaywallSteps.until(host, 3000, "rating popup") { host.current() is RateUsActivity }
        return host
    }

    private fun tapStar(host: AppHost, stars: Int) {
        val bar = host.current()!!.findViewById<android.view.View>(R.id.momus_rating_bar)
        // 40dp stars with 5dp spacing at mdpi: star n ends at n * 45px
        val x = if (stars >= 5) bar.width + 1f else stars * 45f
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0))
        host.settle(3000)
    }

    @Test
    fun lowRatingIsPostedAndOpensSupport() {
        val before = ratings().size()
        val host = popup()
        tapStar(host, 2)
        val rated = ratings()
        assertEquals(before + 1, rated.size())
        val last = rated[rated.size() - 1].asJsonObject
        assertEquals(2, last["rate"].asInt)
        assertEquals("afterLanding", last["action"].asString)
        assertTrue(host.current() is Desk360TicketActivity)
    }

    @Test
    fun dismissTellsMainActivityAndPostsNoStars() {
        val before = ratings().size()
        val host = popup()
        host.perform("tap btn_dismiss")
        host.settle(2000)
        assertTrue(host.current() is MainActivity)
        assertEquals(true, MainActivityViewModel.rateUsDismiss.value)
        val rated = ratings()
        assertEquals(before + 1, rated.size())
        assertEquals(0, rated[rated.size() - 1].asJsonObject["rate"].asInt)
    }

    @Test
    fun fiveStarsOpenTheStoreAndThePromptIsNotShownAgain() {
        val host = popup()
        tapStar(host, 5)
        assertTrue(host.log().contains("act=android.intent.action.VIEW dat=market://details"))
        assertTrue(host.current() is MainActivity)
        (host.current() as MainActivity).onPaywallClosed()
        host.settle(3000)
        assertTrue(host.current() is MainActivity)
    }

    /** A Momus request as the SDK sends it (with its app key); returns the status and the body. */
    private fun momus(path: String, json: String): Pair<Int, String> {
        val c = URL(StubBackend.start() + "/momus/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("appkey", "YOUR_MOMUS_APP_KEY")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
        return c.responseCode to body
    }

    private fun shows(uuid: String, action: String = "afterLanding") = JsonParser.parseString(
        momus("config/fetch", """{"uuid":"$uuid","advertise_attributions":{},"country_code":"TR","action":"$action"}""").second
    ).asJsonObject

    private fun rate(uuid: String, stars: Int) =
        momus("rate", """{"uuid":"$uuid","rate":$stars,"advertise_attributions":{},"action":"afterLanding","country_code":"TR","client":"android"}""").first

    @Test
    fun thePromptShowsForConfiguredActionsUntilTheDeviceGaveStars() {
        val uuid = "momus-" + System.nanoTime()
        val missingKey = runCatching { StubBackend.call("POST", "/momus/config/fetch", "{}") }.exceptionOrNull()!!.message!!
        assertTrue(missingKey, missingKey.contains("-> 401"))
        assertEquals(false, shows(uuid, "somewhereElse")["show"].asBoolean)
        val first = shows(uuid)
        assertTrue(first["show"].asBoolean && first["showing_first"].asBoolean)
        assertEquals(listOf("desk360"), first["rate_actions"].asJsonArray.first { it.asJsonObject["star"].asString == "2" }
            .asJsonObject["actions"].asJsonArray.map { it.asString })
        assertEquals(200, rate(uuid, 0))
        val again = shows(uuid)
        assertTrue(again["show"].asBoolean && !again["showing_first"].asBoolean)
        assertEquals(422, rate(uuid, 6))
        assertEquals(200, rate(uuid, 4))
        assertEquals(false, shows(uuid)["show"].asBoolean)
    }
}
