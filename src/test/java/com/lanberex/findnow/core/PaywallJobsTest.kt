package com.lanberex.findnow.core

import com.lanberex.findnow.core.PaywallSteps.config
import com.lanberex.findnow.core.PaywallSteps.deviceId
import com.lanberex.findnow.core.PaywallSteps.eventNames
import com.lanberex.findnow.core.PaywallSteps.events
import com.lanberex.findnow.core.PaywallSteps.pageSends
import com.lanberex.findnow.core.PaywallSteps.until
import com.lanberex.findnow.core.PaywallSteps.views
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.view.activity.main.MainActivity
import hera.event.AdListener
import hera.models.AdConfig
import java.io.File
import kairos.core.models.KairosEvent
import kairos.core.react.SDKActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaywallJobsTest {

    private val host = AppHost(File("target/screens"))

    @Test
    fun pageAfterStartIsShownAndClosingItOpensMain() {
        config("""{"paywallActions":["eulaafter"]}""")
        host.launch()
        until(host, 20000, "paywall page") { host.current() is SDKActivity }
        val device = deviceId()
        assertEquals(1, views(device, "eulaafter"))

        pageSends(host.current()!!, KairosEvent.CLOSE.value)
        until(host, 5000, "main screen") { host.current() is MainActivity }
        until(host, 5000, "closed event") { "closed" in eventNames(device) }

        val viewed = events(device).first { it.get("topic").asString == "viewed" }
        assertEquals(1, viewed.getAsJsonObject("data").getAsJsonObject("page").get("testPageId").asInt)
        assertEquals(listOf("viewed", "closed"), eventNames(device).filter { it == "viewed" || it == "closed" }.take(2))
    }

    @Test
    fun landingsShowOnceThenAfterTheLimitWithTheirInterstitials() {
        config("""{"paywallActions":["eulabefore","FriendSearch","FamilySearch"]}""")
        FindNowConstants.startShowLanding = false
        val ads = mutableListOf<String>()
        val listener = object : AdListener {
            override fun onAdFailed(config: AdConfig, message: String?) { ads.add("failed " + config.action) }
            override fun onAdClosed(config: AdConfig) { ads.add("closed " + config.action) }
            override fun onAdShown(config: AdConfig) { ads.add("shown " + config.action) }
        }
        listener.addHeraObserver()
        try {
            host.launch()
            until(host, 20000, "eulabefore page") { host.current() is SDKActivity }
            val device = deviceId()
            assertEquals(0, views(device, "eulaafter"))
            assertEquals(1, views(device, "eulabefore"))
            pageSends(host.current()!!, KairosEvent.CLOSE.value)
            until(host, 5000, "main screen") { host.current() is MainActivity }
            until(host, 3000, "after-first-landing ad") { ads.any { it.endsWith("afterFirstLanding") } }

            host.perform("tap contactsFragment")
            host.perform("back")
            host.settle(1000)
            assertEquals(1, views(device, "eulabefore"))

            (host.current() as MainActivity).showLandingOnError("404002", "404002")
            until(host, 5000, "limit page") { host.current() is SDKActivity }
            pageSends(host.current()!!, KairosEvent.CLOSE.value)
            until(host, 5000, "main screen") { host.current() is MainActivity }
            until(host, 3000, "after-limit-landing ad") { ads.any { it.endsWith("afterLimitLanding") } }
            assertEquals(1, views(device, "FriendSearch") + views(device, "FamilySearch"))
            println("ADS $ads")
        } finally {
            listener.removeHeraObserver()
        }
    }
}
