package hera

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.lanberex.findnow.core.PaywallSteps
import com.lanberex.findnow.core.PaywallSteps.config
import com.lanberex.findnow.core.PaywallSteps.deviceId
import com.lanberex.findnow.core.PaywallSteps.state
import com.lanberex.findnow.core.PaywallSteps.until
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.view.activity.main.MainActivity
import hera.event.AdListener
import hera.models.AdConfig
import hera.models.HeraUserProperties
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HeraTest {

    private val host = AppHost(File("target/screens"))
    private val ads = mutableListOf<String>()
    private val listener = object : AdListener {
        override fun onHeraReady() { ads.add("ready") }
        override fun onAdLoaded(config: AdConfig) { ads.add("loaded " + config.action) }
        override fun onAdFailed(config: AdConfig, message: String?) { ads.add("failed " + config.action) }
        override fun onAdShown(config: AdConfig) { ads.add("shown " + config.action) }
        override fun onAdClosed(config: AdConfig) { ads.add("closed " + config.action) }
    }

    @After
    fun tearDown() {
        listener.removeHeraObserver()
        PaywallSteps.closeAll(host)
    }

    @Test
    fun tabScreensAskForTheBottomBannerAndNavigationForTheTransitionAd() {
        config("""{"heraProvider":"admost","heraFirstAdTimeSeconds":0}""")
        listener.addHeraObserver()
        host.launch()
        until(host, 20000, "main screen with ads ready") { host.current() is MainActivity && "ready" in ads }
        until(host, 2000, "bottom banner answer") { "failed bottom" in ads }
        val main = host.current() as MainActivity
        assertEquals(View.GONE, main.binding.banner.visibility)
        val sent = state().getAsJsonObject("heraUsers").getAsJsonObject(deviceId())
        assertEquals(0, sent.getAsJsonObject("extra_data").get("is_premium").asInt)
        assertEquals("phone", sent.get("device_type").asString)

        // navigation asks for the transition ad once the start landings ("eulaafter", "eulabefore") are answered
        until(host, 10000, "start landings answered") {
            host.log().split("finished kairos.KairosHeadlessHolderActivity").size > 2
        }
        ads.clear()
        host.perform("tap contactsFragment")
        until(host, 2000, "transition ad") { ads.any { it.endsWith(" inAppTransition") } }
    }

    @Test
    fun timerHoldsTransitionAdsButNotLandingAds() {
        config("""{"heraProvider":"admost","heraFirstAdTimeSeconds":600}""")
        val activity = ready("timer-" + System.nanoTime(), premium = 0)

        Hera.showAd(activity, AdConfig.InterstitialAd("inAppTransition"))
        Hera.showAd(activity, AdConfig.InterstitialAd("afterLimitLanding"))
        idle()

        assertTrue(ads.toString(), "closed inAppTransition" in ads)
        assertTrue(ads.toString(), "failed afterLimitLanding" in ads)
        assertTrue(ads.toString(), "closed afterLimitLanding" !in ads)
    }

    @Test
    fun premiumUserGetsNoAdsAndUnknownActionsFail() {
        config("""{"heraProvider":"admost","heraFirstAdTimeSeconds":0}""")
        val activity = ready("premium-" + System.nanoTime(), premium = 1)

        Hera.loadAd(activity, AdConfig.BannerAd("bottom"))
        Hera.showAd(activity, AdConfig.InterstitialAd("inAppTransition"))
        idle()

        // (a config answer still on its way may report ready once more)
        assertEquals(listOf("failed bottom", "failed inAppTransition"), ads.filter { it != "ready" })
    }

    /** Hera configured from the stub for a new user, with its provider started on an activity. */
    private fun ready(deviceId: String, premium: Int): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        listener.addHeraObserver()
        Hera.init("hera-test-key", false)
        Hera.setUserProperties(HeraUserProperties(deviceId, "TR", "tr", null, mapOf("is_premium" to premium)))
        Hera.loadAd(activity, AdConfig.NativeAd("attach"))
        val end = System.currentTimeMillis() + 5000
        while ("ready" !in ads && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("Hera ready", "ready" in ads)
        ads.clear()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
