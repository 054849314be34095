package com.lanberex.findnow.view.fragment.follow

import androidx.core.os.bundleOf
import com.lanberex.findnow.R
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
class FollowJobsTest {

    /**
     * Requests, followers and blocked tabs (opened as the profile's count rows open them): accept a request,
     * block the follower, unblock; each list changes as the server answers.
     */
    @Test
    fun acceptBlockAndUnblockFromTheFollowTabs() {
        val host = FindFollowSupport.launch()
        val me = FindFollowSupport.signIn(host)
        val other = FindFollowSupport.Other(FindFollowSupport.newNumber(), "Deniz")
        other.post("follow-request", """{"circleId":"1","userId":"${me.id}"}""")
        val main = host.current() as MainActivity

        main.navigationController.navigate(R.id.followFragment, bundleOf("index" to 2, "title" to "Requests"))
        settleUntil(host) { host.texts().contains("Deniz Test") }
        host.perform("tap iv_accept")
        settleUntil(host) { !host.texts().contains("Deniz Test") }
        val followed = other.profile().getAsJsonObject("followInfo").getAsJsonArray("followed")
        assertEquals(1, followed.size())
        assertEquals(me.id, followed[0].asJsonObject.get("userId").asInt)

        host.perform("back")
        main.navigationController.navigate(R.id.followFragment, bundleOf("index" to 1, "title" to "Followers"))
        settleUntil(host) { host.texts().contains("Deniz Test") }
        host.perform("tap iv_reject")
        host.perform("tap Block")
        settleUntil(host) { !host.texts().contains("Deniz Test") }
        assertEquals(1, me.profile().getAsJsonObject("followInfo").getAsJsonArray("blocked").size())
        // a blocked user can't ask again
        val refused = runCatching { other.post("follow-request", """{"circleId":"1","userId":"${me.id}"}""") }
        assertTrue(refused.exceptionOrNull()?.message.orEmpty(), refused.exceptionOrNull()?.message.orEmpty().contains("404003"))

        host.perform("back")
        main.navigationController.navigate(R.id.followFragment, bundleOf("index" to 3, "title" to "Blocked"))
        settleUntil(host) { host.texts().contains("Deniz Test") }
        host.perform("tap iv_reject")
        host.perform("tap Unblock")
        settleUntil(host) { !host.texts().contains("Deniz Test") }
        assertEquals(0, me.profile().getAsJsonObject("followInfo").getAsJsonArray("blocked").size())
    }
}

