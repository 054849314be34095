package com.lanberex.findnow.view.fragment.map

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.gms.maps.model.LatLng
import com.lanberex.findnow.R
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.fragment.FindFollowSupport
import com.lanberex.findnow.view.fragment.FindFollowSupport.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class MapJobsTest {

    /**
     * The followed tab opens a person's map. Once the map is ready MapFragment reads userLocations/<guid>:
     * the person's marker (their name) stands at their place and the own one (the cached location) at ours, both
     * inside the map after the camera fits them. Whole-number coordinates, which the database hands back as Long,
     * are skipped; a move shows the person once, at the new place.
     */
    @Test
    fun followedPersonsMarkerStandsWhereTheyAre() {
        val host = FindFollowSupport.launch()
        val me = FindFollowSupport.signIn(host)
        val other = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Mira")
        me.post("follow-request", """{"circleId":"1","userId":"${other.id}"}""")
        val request = other.profile().getAsJsonObject("followInfo").getAsJsonArray("followerRequest")[0].asJsonObject
        other.post("accept", """{"requestId":"${request.get("requestId").asInt}"}""")
        other.shareLocation(41.0151, 28.9795)
        val main = host.current() as MainActivity
        main.cacheManager.putSyncDataObject("location", LatLng(41.0082, 28.9784))

        main.navigationController.navigate(R.id.followFragment, bundleOf("index" to 0, "title" to "Following"))
        settleUntil(host) { host.texts().contains("Mira Test") }
        host.perform("tap Mira Test")
        assertEquals(R.id.mapFragment, main.navigationController.currentDestination?.id)
        settleUntil(host) { host.markers().containsAll(listOf("Mira at 41.0151,28.9795", "Ayla at 41.0082,28.9784")) }
        val map = FindFollowSupport.visible(main, MapFragment::class.java).mapFragment!!.requireView() as android.view.ViewGroup
        for (i in 0 until map.childCount) {
            val marker = map.getChildAt(i)
            assertTrue(marker.left >= 0 && marker.top >= 0 && marker.left < map.width && marker.bottom <= map.height)
        }
        assertEquals(View.VISIBLE, FindFollowSupport.visible(main, MapFragment::class.java).binding.ivNavigation.visibility)

        val shown = host.markers()
        StubBackend.call("PUT", "/_rtdb/userLocations/${other.guid}.json", """{"date":"17.12.2026 12:01","x":41,"y":29}""")
        host.settle(3000)
        assertEquals(shown, host.markers())

        // a move shows the person once, at the new place
        other.shareLocation(41.0203, 28.9871)
        settleUntil(host) { host.markers().contains("Mira at 41.0203,28.9871") }
        assertEquals(listOf("Ayla at 41.0082,28.9784", "Mira at 41.0203,28.9871"), host.markers().sorted())
    }

}
