package com.lanberex.findnow.view.fragment.intro

import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.lanberex.findnow.R
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.helper.CustomViewPager
import java.io.File
import org.junit.After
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
class OnboardingJobsTest {

    /** The stub's and the app's defaults again: no flags served, none set, no Firebase app kept for the next install. */
    @After
    fun defaults() {
        StubBackend.call("PUT", "/_stub/config", """{"remoteConfig":{}}""")
        FirebaseApp.clearInstancesForTest()
        FindNowConstants.introScreenState = false
        FindNowConstants.warningScreenState = false
    }

    /** A new install whose splash fetches the flags from Firebase Remote Config (the stub server's, set here). */
    private fun start(intro: Boolean, warning: Boolean): AppHost {
        StubBackend.start()
        StubBackend.call("PUT", "/_stub/config", """{"remoteConfig":{"introScreenState":"$intro","warningScreenState":"$warning"}}""")
        // Firebase keeps its apps for the JVM: this install gets its own, with no fetched values yet
        FirebaseApp.clearInstancesForTest()
        val host = AppHost(File("target/screens/onboarding"))
        host.launch()
        host.settle(10000)
        // the user allows what the app asks for, now or later
        host.perform("grant ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION POST_NOTIFICATIONS READ_CONTACTS")
        host.settle(1000)
        return host
    }

    private fun stored(host: AppHost, key: String) =
        (host.current() as MainActivity).cacheManager.getSyncData(key, "0")

    @Test
    fun introAsksLocationThenContactsThenSearch() {
        val host = start(intro = true, warning = false)
        assertTrue(host.fragments().contains("IntroFragment"))
        host.perform("tap Continue")
        assertEquals(1, host.current()!!.findViewById<CustomViewPager>(R.id.vp_intro).currentItem)
        host.perform("tap Start")
        host.settle(2000)
        assertTrue(host.fragments().contains("SearchFragment"))
        assertEquals("1", stored(host, "IntroNext"))
        // once done, the intro passes straight on
        (host.current() as MainActivity).navigationController.navigate(R.id.introFragment)
        host.settle(1000)
        assertTrue(host.fragments().contains("SearchFragment"))
    }

    @Test
    fun consentOpensPrivacyAndTermsAndAgreeGoesToSearch() {
        val host = start(intro = false, warning = true)
        assertTrue(host.fragments().contains("WelcomeFragment"))
        host.perform("tap tv_privacy")
        assertEquals("https://findnow.example/privacy", shadowOf(host.current()!!.findViewById<WebView>(R.id.wv_settings)).lastLoadedUrl)
        host.perform("back")
        host.perform("tap tvTerms")
        assertEquals("https://findnow.example/terms", shadowOf(host.current()!!.findViewById<WebView>(R.id.wv_settings)).lastLoadedUrl)
        host.perform("back")
        host.perform("tap btn_agree")
        host.settle(3000)
        assertTrue(host.fragments().contains("SearchFragment"))
        assertEquals("1", stored(host, "WelcomeNext"))
    }

    @Test
    fun introWithTheWarningFlagEndsOnConsent() {
        val host = start(intro = true, warning = true)
        host.perform("tap Continue")
        host.perform("tap Start")
        host.settle(2000)
        assertTrue(host.fragments().contains("WelcomeFragment"))
        assertEquals("0", stored(host, "WelcomeNext"))
    }
}
