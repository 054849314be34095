package com.lanberex.findnow

import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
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
class StartupTest {

    @Test
    fun newInstallStartsThroughSplashToTheTabsWithTheServersTexts() {
        StubBackend.start()
        val host = AppHost(File("target/screens/startup"))
        host.launch()
        host.settle(10000)

        assertTrue(host.current() is MainActivity)
        assertTrue(host.fragments().contains("SearchFragment"))
        // the search screen's texts are the static keys AresX init sent
        assertTrue(host.texts().toString(), host.texts().contains("Add a friend by phone number."))

        host.perform("tap settingsFragment")
        assertTrue(host.fragments().toString(), host.fragments().contains("SettingsFragment"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Language", "Privacy policy", "Settings")))

        // a new install has no profile yet: the contacts tab asks for one
        host.perform("tap contactsFragment")
        assertEquals(MainActivity::class.java, host.current()!!::class.java)
        assertTrue(host.fragments().toString(), host.fragments().contains("CreateProfileFragment"))
        assertTrue(host.texts().toString(), host.texts().contains("Create a new account"))
    }
}
