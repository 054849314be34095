package com.lanberex.findnow.view.fragment.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.hbb20.CountryCodePicker
import com.lanberex.findnow.R
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.fragment.FindFollowSupport
import com.lanberex.findnow.view.fragment.map.MapFragment
import com.lanberex.findnow.view.fragment.FindFollowSupport.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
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
        assertFalse("the empty text hides while rows show", host.texts().contains("No one here yet."))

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
        val main = host.current() as MainActivity
        val map = FindFollowSupport.visible(main, MapFragment::class.java)
        assertEquals(deniz.guid, map.vm.guid.value)
        assertEquals("Deniz", map.binding.title)
    }

    /**
     * The search screen's contact button explains once, asks for the phone book, lists its people without
     * repeats, and a row's send searches that number: one with an account opens the follow request.
     */
    @Test
    fun phoneBookPickSearchesTheContact() {
        val host = FindFollowSupport.launch()
        FindFollowSupport.signIn(host)
        val deniz = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Deniz")
        val phoneBook = listOf("Deniz" to "0${deniz.number}", "Deniz" to "+90 ${deniz.number}", "Mert" to "0${FindFollowSupport.newNumber()}")
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, PhoneBook(phoneBook))
        val main = host.current() as MainActivity
        (host.find("cp_country_picker") as CountryCodePicker).setCountryForNameCode("TR")

        host.perform("tap img_contact")
        assertTrue(host.texts().toString(), host.texts().contains("Continue"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        host.perform("tap Continue")
        assertEquals(R.id.contactsListFragment, main.navigationController.currentDestination?.id)
        assertEquals(1, host.texts().count { it == "Deniz" })
        assertTrue(host.texts().toString(), host.texts().contains("Mert"))

        host.perform("tap tv_send")
        settleUntil(host) { main.navigationController.currentDestination?.id == R.id.invitationFragment }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("+90" + deniz.number, "Send request")))
    }

    /** The phone's contacts: name and number rows, as the contacts provider's phone table gives them. */
    private class PhoneBook(private val rows: List<Pair<String, String>>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER))
            rows.forEach { cursor.addRow(arrayOf(it.first, it.second)) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
