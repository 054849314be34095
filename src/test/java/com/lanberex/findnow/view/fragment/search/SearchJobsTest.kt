package com.lanberex.findnow.view.fragment.search

import com.hbb20.CountryCodePicker
import com.lanberex.findnow.R
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.fragment.FindFollowSupport
import com.lanberex.findnow.view.fragment.FindFollowSupport.settleUntil
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.google.gson.JsonParser
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.service.TrackerService
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchJobsTest {

    /** Jobs 1 and 2: a number with an account opens the follow request, which reaches the other user. */
    @Test
    fun searchFindsAccountAndSendsFollowRequest() {
        val other = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Deniz")
        val host = FindFollowSupport.launch()
        FindFollowSupport.signIn(host)
        val main = host.current() as MainActivity
        // the number field and its Search button stand above the map, which takes the room below them
        assertTrue(host.find("btn_find_number")!!.bottom <= host.find("map")!!.top)
        (host.find("cp_country_picker") as CountryCodePicker).setCountryForNameCode("TR")
        host.perform("type edt_phone_number ${other.number}")
        host.perform("tap btn_find_number")
        settleUntil(host) { main.navigationController.currentDestination?.id == R.id.invitationFragment }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("+90" + other.number, "Send request")))
        host.perform("tap btn_send_invitation")
        settleUntil(host) { other.profile().getAsJsonObject("followInfo").getAsJsonArray("followerRequest").size() == 1 }
        host.settle(1000)
        assertTrue(host.texts().toString(), host.texts().contains("Your request has been sent."))
        host.perform("tap OK")
        assertEquals(R.id.searchFragment, main.navigationController.currentDestination?.id)
        // the friends circle, the spinner's default
        assertEquals(2, other.profile().getAsJsonObject("followInfo").getAsJsonArray("followerRequest")[0].asJsonObject.get("circle").asInt)
    }

    /** The search limit: a circle full for a user who isn't premium refuses the request, and the app asks for the landing. */
    @Test
    fun followRequestOverTheCircleLimitAsksForTheLanding() {
        val other = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Deniz")
        val host = FindFollowSupport.launch()
        FindFollowSupport.signIn(host)
        val main = host.current() as MainActivity
        (host.find("cp_country_picker") as CountryCodePicker).setCountryForNameCode("TR")
        host.perform("type edt_phone_number ${other.number}")
        host.perform("tap btn_find_number")
        settleUntil(host) { main.navigationController.currentDestination?.id == R.id.invitationFragment }
        StubBackend.call("PUT", "/_stub/config", """{"freeCircleLimit":0}""")
        try {
            host.perform("tap btn_send_invitation")
            settleUntil(host) { main.loadedAd == "afterLimitLanding" }
        } finally {
            StubBackend.call("PUT", "/_stub/config", """{"freeCircleLimit":3}""")
        }
        assertFalse(host.texts().contains("Your request has been sent."))
        assertEquals(0, other.profile().getAsJsonObject("followInfo").getAsJsonArray("followerRequest").size())
    }

    /** A number without an account opens the invitation, which shares the server's invitation link. */
    @Test
    fun numberWithoutAccountIsInvitedThroughTheShareChooser() {
        val host = FindFollowSupport.launch()
        FindFollowSupport.signIn(host)
        val main = host.current() as MainActivity
        val number = FindFollowSupport.newNumber()
        (host.find("cp_country_picker") as CountryCodePicker).setCountryForNameCode("TR")
        host.perform("type edt_phone_number $number")
        host.perform("tap btn_find_number")
        settleUntil(host) { main.navigationController.currentDestination?.id == R.id.invitationFragment }
        assertTrue(host.texts().toString(), host.texts().contains("Invite"))
        host.find("btn_send_invitation")!!.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://findnow.example/invite/"))
        assertEquals("+90$number@s.whatsapp.net", share.getStringExtra("jid"))
    }

    /** The number checks: too short (the app's own check), one's own number (opens one's profile), and the search limit. */
    @Test
    fun invalidNumberIsRefusedOwnNumberOpensTheProfileAndTheLimitAsksForTheLanding() {
        val host = FindFollowSupport.launch()
        val me = FindFollowSupport.signIn(host)
        val other = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Deniz")
        val main = host.current() as MainActivity
        (host.find("cp_country_picker") as CountryCodePicker).setCountryForNameCode("TR")
        host.perform("type edt_phone_number 12345")
        host.perform("tap btn_find_number")
        settleUntil(host) { host.texts().contains("Please enter a valid phone number.") }
        host.perform("tap OK")
        assertEquals(R.id.searchFragment, main.navigationController.currentDestination?.id)
        host.perform("type edt_phone_number ${me.number}")
        host.perform("tap btn_find_number")
        settleUntil(host) { main.navigationController.currentDestination?.id == R.id.profileFragment }
        host.perform("tap searchFragment")
        host.settle(500)
        (host.find("cp_country_picker") as CountryCodePicker).setCountryForNameCode("TR")
        StubBackend.call("PUT", "/_stub/config", """{"freeSearchLimit":0}""")
        try {
            host.perform("type edt_phone_number ${other.number}")
            host.perform("tap btn_find_number")
            settleUntil(host) { main.loadedAd == "afterLimitLanding" }
            assertEquals(R.id.searchFragment, main.navigationController.currentDestination?.id)
        } finally {
            StubBackend.call("PUT", "/_stub/config", """{"freeSearchLimit":10}""")
        }
    }

    /**
     * With location access the search screen writes each fix to userLocations/<GUID>, where followers read
     * it, and shows its own marker there; with background access too MainActivity starts TrackerService, which
     * writes from then on.
     */
    @Test
    fun ownLocationIsSharedThroughTheRealtimeDatabase() {
        val host = FindFollowSupport.launch()
        val app = RuntimeEnvironment.getApplication()
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val guid = AresXConfigObject.configData!!.deviceId + "find"
        // location access granted in the system settings; back on the search tab the screen starts its updates
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        host.perform("tap settingsFragment")
        host.perform("tap searchFragment")
        shadowOf(locations).simulateLocation(fix(41.0151, 28.9795))
        settleUntil(host) { rtdb("userLocations/$guid")?.get("x")?.asDouble == 41.0151 }
        assertEquals(28.9795, rtdb("userLocations/$guid")!!.get("y").asDouble, 0.0)
        assertEquals(listOf("(no title) at 41.0151,28.9795"), host.markers())
        assertFalse(host.log().contains("start service"))

        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        host.perform("tap ll_location_permission")
        host.settle(500)
        assertTrue(host.log().contains("start service " + TrackerService::class.java.name))
        shadowOf(locations).simulateLocation(fix(40.5, 30.25))
        settleUntil(host) { rtdb("userLocations/$guid")?.get("x")?.asDouble == 40.5 }
        assertEquals(listOf("(no title) at 40.5,30.25"), host.markers())
    }

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
        accuracy = 5f
    }

    private fun rtdb(path: String) =
        JsonParser.parseString(StubBackend.call("GET", "/_rtdb/$path.json", null)).let { if (it.isJsonObject) it.asJsonObject else null }
}
