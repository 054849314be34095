package com.lanberex.findnow.view.fragment.language

import android.webkit.WebView
import com.lanberex.findnow.R
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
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
class LanguageJobsTest {

    @Test
    fun turkishChangesTextsBottomBarAndPages() {
        StubBackend.start()
        val host = AppHost(File("target/screens/language"))
        host.launch()
        host.settle(10000)
        host.perform("tap settingsFragment")
        host.perform("tap include_language")
        assertTrue(host.fragments().contains("LanguageFragment"))
        assertTrue(host.texts().containsAll(listOf("English", "Türkçe")))

        host.perform("tap Türkçe")
        host.settle(3000)
        assertTrue(host.fragments().contains("SettingsFragment"))
        assertTrue(host.texts().containsAll(listOf("Ayarlar", "Dil", "Hakkında", "Gizlilik politikası")))
        val menu = (host.current() as MainActivity).binding.btmNavigation.menu
        assertEquals(listOf("Ara", "Kişiler", "Profil", "Ayarlar"), (0..3).map { menu.getItem(it).title.toString() })

        host.perform("tap Hakkında")
        assertEquals("https://findnow.example/tr/about", shadowOf(host.current()!!.findViewById<WebView>(R.id.wv_settings)).lastLoadedUrl)
    }
}
