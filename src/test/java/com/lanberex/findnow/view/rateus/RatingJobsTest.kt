package com.lanberex.findnow.view.rateus

import android.os.SystemClock
import android.view.MotionEvent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lanberex.findnow.R
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.activity.main.MainActivityViewModel
import com.teldetro.desk360.ui.Desk360TicketActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RatingJobsTest {

    private fun ratings(): JsonArray = JsonParser.parseString(StubBackend.call("GET", "/_stub/ratings", null)).asJsonArray

    /** Starts the app and closes a paywall as the paywall SDK reports it: Momus is asked after its interstitial. */
    private fun popup(): AppHost {
        StubBackend.start()
        val host = AppHost(File("target/screens/rating"))
        host.launch()
        host.settle(10000)
        (host.current() as MainActivity).onPaywallClosed()
        host.settle(3000)
        assertTrue(host.current() is RateUsActivity)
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
}
