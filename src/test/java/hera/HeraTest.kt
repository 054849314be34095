package hera

import androidx.activity.ComponentActivity
import hera.event.AdListener
import hera.models.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HeraTest {

    @Test
    fun interstitialWithoutConfigIsReportedClosed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val closed = mutableListOf<String>()
        val listener = object : AdListener {
            override fun onAdClosed(config: AdConfig) {
                closed.add(config.action)
            }
        }
        listener.addHeraObserver()

        Hera.showAd(activity, AdConfig.InterstitialAd("inAppTransition"))
        ShadowLooper.idleMainLooper()

        listener.removeHeraObserver()
        assertFalse(Hera.isReady())
        assertEquals(listOf("inAppTransition"), closed)
    }
}
