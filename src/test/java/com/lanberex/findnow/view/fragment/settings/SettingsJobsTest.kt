package com.lanberex.findnow.view.fragment.settings

import android.view.View
import android.webkit.WebView
import com.lanberex.findnow.R
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SettingsJobsTest {

    @Test
    fun rowsOpenTheirPagesFromStaticKeys() {
        StubBackend.start()
        val host = AppHost(File("target/screens/settings"))
        host.launch()
        host.settle(10000)
        host.perform("tap settingsFragment")
        assertTrue(host.texts().containsAll(listOf("Language", "About", "Privacy policy", "Terms of use")))
        // the billing stand-in reports no active subscription
        assertEquals(View.GONE, host.find("include_language").rootView.findViewById<View>(R.id.include_manage_subscription).visibility)

        host.perform("tap Privacy policy")
        assertTrue(host.fragments().contains("WebViewFragment"))
        assertTrue(host.texts().contains("Privacy policy"))
        val web = host.current()!!.findViewById<WebView>(R.id.wv_settings)
        assertEquals("https://findnow.example/privacy", shadowOf(web).lastLoadedUrl)

        host.perform("tap tvTitle")
        assertTrue(host.fragments().contains("SettingsFragment"))
        host.perform("tap About")
        assertEquals("https://findnow.example/about", shadowOf(host.current()!!.findViewById<WebView>(R.id.wv_settings)).lastLoadedUrl)
    }
}
