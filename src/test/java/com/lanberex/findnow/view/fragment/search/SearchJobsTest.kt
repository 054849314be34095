package com.lanberex.findnow.view.fragment.search

import com.hbb20.CountryCodePicker
import com.lanberex.findnow.R
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.fragment.FindFollowSupport
import com.lanberex.findnow.view.fragment.FindFollowSupport.settleUntil
import org.junit.Assert.assertEquals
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
}
