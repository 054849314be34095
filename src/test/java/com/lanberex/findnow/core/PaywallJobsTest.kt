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
import kairos.core.Kairos
import manager.attributionagent.AttributionAgent
import manager.attributionagent.model.DeepLinkType
import android.view.ViewGroup
import android.webkit.WebView
import manager.eventbus.BillingBus
import manager.eventbus.BillingEventModel
import manager.eventbus.BillingEventType
import manager.eventbus.EventBus
import manager.purchasekit.ValidationData
import manager.purchasekit.ValidationType
import manager.purchasekit.PurchaseKit
import manager.zotlo.ZotloWebViewActivity
import com.lanberex.findnow.core.PaywallSteps.checkouts
import com.lanberex.findnow.core.PaywallSteps.state
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaywallJobsTest {

    private val host = AppHost(File("target/screens"))

    @After
    fun closeApp() = PaywallSteps.closeAll(host)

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

    @Test
    fun googlePlayPurchaseStaysUnpaidAndRestoreFindsNothing() {
        config("""{"paywallActions":["eulaafter"]}""")
        val purchasing = mutableListOf<String?>()
        val listener = object : PaywallListener {
            override fun onPurchasingProduct(productCode: String?) { purchasing.add(productCode) }
        }
        var nothingToRestore = 0
        Kairos.onNothingToRestore = { nothingToRestore++ }
        listener.registerPaywallListener()
        try {
            host.launch()
            until(host, 20000, "paywall page") { host.current() is SDKActivity }
            val device = deviceId()
            val page = host.current()!!

            pageSends(page, KairosEvent.PURCHASE.value, "findnow.premium.weekly")
            until(host, 3000, "purchase attempt event") { "purchaseAttempted" in eventNames(device) }
            assertEquals(listOf<String?>("findnow.premium.weekly"), purchasing)
            assertFalse(PurchaseKit.isPurchaseInProgress)

            pageSends(page, KairosEvent.RESTORE.value)
            until(host, 3000, "nothing to restore") { nothingToRestore == 1 }
            until(host, 3000, "restore attempt event") { "restoreAttempted" in eventNames(device) }
            val attempt = events(device).first { it.get("topic").asString == "purchaseAttempted" }
            assertEquals("findnow.premium.weekly", attempt.getAsJsonObject("data").getAsJsonObject("product").get("code").asString)
            assertSame(page, host.current())
            assertEquals(0, state().getAsJsonObject("devices").getAsJsonObject(device).get("isPremium").asInt)
        } finally {
            listener.unRegisterPaywallListener()
            Kairos.onNothingToRestore = { }
        }
    }

    @Test
    fun zotloCheckoutOpensTheFormAndLeavingItFailsThePurchase() {
        config("""{"paywallActions":["eulaafter"],"paywallZotloProducts":["findnow.premium.web"],"paywallClientSecretKey":"zotlo-test-key"}""")
        val cancelled = mutableListOf<Int>()
        val subscription = EventBus.subscribe { if (it.type == KairosEvent.ZOTLO_PURCHASE_CANCELLED.value) cancelled.add(it.type) }
        try {
            host.launch()
            until(host, 20000, "paywall page") { host.current() is SDKActivity }
            val device = deviceId()
            val page = host.current()!!

            pageSends(page, KairosEvent.PURCHASE.value, "findnow.premium.web")
            until(host, 5000, "Zotlo form") { host.current() is ZotloWebViewActivity }
            val checkout = checkouts(device).single().asJsonObject
            assertEquals("findnow.premium.web", checkout.get("productCode").asString)
            val form = (host.current()!!.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as WebView
            assertTrue(shadowOf(form).lastLoadedUrl.endsWith("/zotlo/form/" + checkout.get("id").asString))

            host.perform("back")
            until(host, 3000, "back on the page") { host.current() === page }
            assertEquals(1, cancelled.size)
            assertEquals(0, state().getAsJsonObject("devices").getAsJsonObject(device).get("isPremium").asInt)
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun storePurchaseBillingCallsPaidIsNotPremiumWithoutReceiptValidation() {
        config("""{"paywallActions":["eulaafter"],"paywallClientSecretKey":"validation-key"}""")
        val failed = mutableListOf<String?>()
        val listener = object : PaywallListener {
            override fun onPaywallPurchaseFailed(productCode: String?, reason: String?, errorCode: String?, isPaymentCancelled: Boolean?) {
                failed.add(errorCode)
            }
        }
        listener.registerPaywallListener()
        try {
            host.launch()
            until(host, 20000, "paywall page") { host.current() is SDKActivity }
            val device = deviceId()
            pageSends(host.current()!!, KairosEvent.PURCHASE.value, "findnow.premium.yearly")
            // What PurchaseKit publishes when Google Play answers a paid, acknowledged purchase (a test alone does).
            BillingBus.publish(BillingEventModel(BillingEventType.SUBS_SUCCESS, ValidationData(ValidationType.PURCHASE, "dG9rZW4=")))
            until(host, 3000, "failed purchase event") { "purchaseAttemptFailed" in eventNames(device) }

            assertEquals(1, failed.size)
            assertTrue(host.current() is SDKActivity)
            assertEquals(0, state().getAsJsonObject("devices").getAsJsonObject(device).get("isPremium").asInt)
        } finally {
            listener.unRegisterPaywallListener()
        }
    }

    @Test
    fun attributionReadySendsReferralsAndPaywallAndAdProperties() {
        config("""{"paywallActions":[],"paywallReadyTimeoutSeconds":3}""")
        host.launch()
        until(host, 20000, "main screen") { host.current() is MainActivity }
        val device = deviceId()
        until(host, 5000, "referrals") { state().getAsJsonObject("devices").getAsJsonObject(device).get("channel")?.isJsonNull == false }
        val stored = state().getAsJsonObject("devices").getAsJsonObject(device)

        assertEquals(DeepLinkType.NONE, AttributionAgent.deepLinkResponse.deepLinkType)
        assertEquals("DEFAULT", stored.get("channel").asString)
        assertTrue(stored.getAsJsonObject("attributions").entrySet().isEmpty())
        assertTrue(Kairos.isPaywallReady)
        val hera = state().getAsJsonObject("heraUsers").getAsJsonObject(device)
        assertEquals(0, hera.getAsJsonObject("extra_data").get("is_premium").asInt)
    }
}
