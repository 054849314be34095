package com.lanberex.findnow.view.fragment.contacts

import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.fragment.FindFollowSupport
import com.lanberex.findnow.view.fragment.map.MapFragment
import com.lanberex.findnow.view.fragment.FindFollowSupport.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ContactsJobsTest {

    /**
     * Jobs 6 and 8: the contacts tab lists the followed person and the pending request of the friends circle, the
     * name filter narrows it, a pending request is deleted, and the followed person's row opens the map.
     */
    @Test
    fun contactsTabListsFiltersDeletesAndOpensTheMap() {
        val host = FindFollowSupport.launch()
        val me = FindFollowSupport.signIn(host)
        val deniz = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Deniz")
        val ece = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Ece")
        val kaan = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Kaan")
        me.post("follow-request", """{"circleId":"2","userId":"${deniz.id}"}""")
        me.post("follow-request", """{"circleId":"2","userId":"${ece.id}"}""")
        me.post("follow-request", """{"circleId":"1","userId":"${kaan.id}"}""")
        val request = deniz.profile().getAsJsonObject("followInfo").getAsJsonArray("followerRequest")[0].asJsonObject
        deniz.post("accept", """{"requestId":"${request.get("requestId").asString}"}""")

        host.perform("tap contactsFragment")
        settleUntil(host) { host.texts().contains("Deniz Test") }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("FRIENDS", "FAMILY", "Deniz Test", "Ece Test")))
        assertFalse(host.texts().contains("Kaan Test"))

        host.perform("type edt_contact_name ec")
        assertTrue(host.texts().contains("Ece Test"))
        assertFalse(host.texts().contains("Deniz Test"))
        host.perform("tap iv_delete")
        host.perform("tap Remove")
        settleUntil(host) { !host.texts().contains("Ece Test") }
        assertEquals(0, ece.profile().getAsJsonObject("followInfo").getAsJsonArray("followerRequest").size())

        host.perform("tap FAMILY")
        host.perform("tap iv_close")
        assertTrue(host.texts().toString(), host.texts().contains("Kaan Test"))
        host.perform("tap FRIENDS")
        host.perform("tap Deniz Test")
        assertTrue(host.fragments().toString(), host.fragments().contains("MapFragment"))
        // the map waits behind its loading for Play services' onMapReady, which never comes here
        val main = host.current() as MainActivity
        assertTrue(main.loading.isShowing)
        val map = FindFollowSupport.visible(main, MapFragment::class.java)
        assertEquals(deniz.guid, map.vm.guid.value)
        assertEquals("Deniz", map.binding.title)
    }
}
