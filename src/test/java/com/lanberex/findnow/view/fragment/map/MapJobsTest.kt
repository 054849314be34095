package com.lanberex.findnow.view.fragment.map

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.lanberex.findnow.host.StubBackend
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MapJobsTest {

    /**
     * Job 8's data path (MapFragment subscribes once Play services' map is ready, which it never is here): the
     * listener at userLocations/<guid> first sees no location (the map's "no location" dialog), then what the
     * followed person's device writes, and MapViewModel turns x/y into the friend's position; whole-number
     * coordinates, which the database hands back as Long, are skipped by the view model.
     */
    @Test
    fun friendLocationFollowsWhatTheOtherDeviceWrites() {
        StubBackend.start()
        val guid = UUID.randomUUID().toString() + "find"
        val vm = MapViewModel()
        val values = mutableListOf<Any?>()
        FirebaseDatabase.getInstance().reference.root.child("userLocations").child(guid)
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    values.add(p0.value)
                    vm.convertFromDataSnapshotToLocationInfo(p0)
                }

                override fun onCancelled(p0: DatabaseError) = Unit
            })
        waitFor { values.size == 1 }
        assertNull(values[0])

        StubBackend.call("PUT", "/_rtdb/userLocations/$guid.json", """{"date":"17.12.2026 12:00","x":41.0151,"y":28.9795}""")
        waitFor { vm.friendLocation.value == LatLng(41.0151, 28.9795) }

        StubBackend.call("PUT", "/_rtdb/userLocations/$guid.json", """{"date":"17.12.2026 12:01","x":41,"y":29}""")
        waitFor { values.size == 3 }
        assertEquals(41L, (values[2] as Map<*, *>)["x"])
        assertEquals(LatLng(41.0151, 28.9795), vm.friendLocation.value)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, condition())
    }
}
