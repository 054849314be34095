package com.lanberex.findnow.service

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TrackingJobsTest {

    private fun started(guid: String): Pair<AppHost, MainActivity> {
        StubBackend.start()
        // a new process: no tracker of an earlier test runs
        FindNowConstants.trackServiceState = false
        val host = AppHost(File("target/screens/tracking"))
        host.launch()
        host.settle(10000)
        val main = host.current() as MainActivity
        main.cacheManager.putSyncData("GUID", guid)
        return host to main
    }

    private fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    /** What the realtime database holds at path, once the service's write has reached it (its writes go off the main thread). */
    private fun stored(path: String, accept: (Any?) -> Boolean = { it != null }): Any? {
        var value: Any? = null
        for (attempt in 1..50) {
            FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    value = snapshot.value
                }

                override fun onCancelled(error: DatabaseError) {}
            })
            repeat(10) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (accept(value)) return value
        }
        return value
    }

    /** MainActivity starts the tracker (the device has Play services); it runs in the foreground until the activity goes. */
    @Test
    fun trackerWritesTheLocationWhileItRuns() {
        val (host, main) = started("guid-track")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(41.0, 29.0))

        main.startTrackerService()
        host.settle(100)
        assertTrue(host.log().contains("start service " + TrackerService::class.java.name))
        assertTrue(FindNowConstants.trackServiceState)
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(notifications).getNotification(1001))
        assertEquals(41.0, (stored("userLocations/guid-track/x") as Number).toDouble(), 1e-9)

        shadowOf(manager).simulateLocation(location(41.5, 29.5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(29.5, (stored("userLocations/guid-track/y") { (it as? Number)?.toDouble() == 29.5 } as Number).toDouble(), 1e-9)

        main.finish()
        host.settle(100)
        assertFalse(FindNowConstants.trackServiceState)
    }

    @Test
    fun withoutLocationPermissionTheTrackerStopsAndWritesNothing() {
        val (host, main) = started("guid-denied")
        main.startTrackerService()
        host.settle(100)
        assertTrue(host.log().contains("stop service " + TrackerService::class.java.name))
        assertFalse(FindNowConstants.trackServiceState)
        assertEquals(null, stored("userLocations/guid-denied") { true })
    }
}
