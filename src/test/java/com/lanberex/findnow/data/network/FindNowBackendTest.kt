package com.lanberex.findnow.data.network

import android.app.Application
import com.google.gson.Gson
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.data.repository.SplashRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.CheckAccountRequest
import com.lanberex.findnow.model.request.EvteTraRequest
import com.lanberex.findnow.model.request.FollowRequest
import com.lanberex.findnow.model.request.SaveProfileRequest
import com.lanberex.findnow.model.request.SearchPhoneRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.response.SaveProfileResponse
import com.lanberex.findnow.model.response.SearchPhoneErrorResponse
import com.teldetro.aresx.network.TestInstall
import java.net.URL
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The FindNow API through FindNowApi as AppNetworkModule builds it (the app's interceptors send the AresX token
 * and keep the Premium-State header) and the repositories over it. Each [User] is one install with its account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindNowBackendTest {

    private class User(name: String) {
        val install = TestInstall(name).apply { start() }
        val profile = ProfileRepository(install.findNowApi)
        val follow = FollowRepository(install.findNowApi)
        val search = SearchRepository(install.findNowApi)
        val phone = "532" + (1000000..9999999).random()
        val guid = UUID.randomUUID().toString()
        var id = 0

        fun signUp(): User = runBlocking {
            val verified = profile.registerEvteTra(EvteTraRequest(TestInstall.verifiedSession("TR", phone)))
            assertEquals("+90$phone", verified.data.phone)
            id = verified.data.id
            profile.saveProfile(SaveProfileRequest("$phone@mail.example", "Name$phone", "Surname", guid))
            this@User
        }
    }

    /** The message of the ApiException SafeApiRequest throws for the call (the body of a 406). */
    private fun apiError(call: suspend () -> Any): String = runBlocking {
        val message = try {
            call()
            null
        } catch (e: ApiException) {
            e.message
        }
        message ?: throw AssertionError("the call did not fail")
    }

    private fun SaveProfileResponse.info() = data.followInfo!!

    private fun setPremium(user: User, value: Int) = StubBackend.setPremium(user.install.deviceId, value)

    /** The app's ResponseHeaderInterceptor stores the Premium-State header off the calling thread. */
    private fun awaitPremium(user: User, value: Int) {
        val until = System.currentTimeMillis() + 5000
        while (user.install.utils.readIsPremium() != value && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(value, user.install.utils.readIsPremium())
    }

    @Test
    fun followRequestReachesTheOtherInstall() = runBlocking {
        val a = User("a").signUp()
        val b = User("b").signUp()
        assertTrue(a.profile.checkAccount(CheckAccountRequest("0${b.phone}")).data)
        assertFalse(a.profile.checkAccount(CheckAccountRequest("5559990000")).data)
        assertFalse(SplashRepository(a.install.findNowApi).getSettings().data.justFamilyCircle!!)

        val found = a.search.searchPhone(SearchPhoneRequest("1", b.phone, "TR"))
        assertEquals("+90${b.phone}", found.phoneNumber)
        assertEquals(b.id, found.userId)
        assertEquals("Name${b.phone}", found.name)
        val sent = a.follow.followRequest(FollowRequest("1", found.userId.toString()))
        assertEquals(listOf(b.id), sent.info().followedRequest.map { it.userId })

        val request = b.follow.getProfile().info().followerRequest.single()
        assertEquals(a.id, request.userId)
        assertEquals(a.guid, request.guid)
        assertEquals(1, request.circle)
        val accepted = b.follow.acceptUser(AcceptRejectRequest(request.requestId.toString()))
        assertTrue(accepted.info().follower.single().isApproved)
        assertTrue(b.search.firebaseSecurityResponse().success)
        assertEquals("{\"${a.guid}\":true}", StubBackend.call("GET", "/_rtdb/followers/${b.guid}.json", null).replace(Regex("\\s"), ""))

        val followed = a.profile.getProfile()
        assertEquals("+90${a.phone}", followed.data.profile!!.phone)
        assertEquals(b.id, followed.info().followed.single().userId)
        assertTrue(a.follow.unFollow(UnFollowRequest(b.id.toString())).info().followed.isEmpty())
        assertTrue(b.follow.getProfile().info().follower.isEmpty())
    }

    @Test
    fun rejectDeleteBlockAndProfileImage() = runBlocking {
        val a = User("a").signUp()
        val b = User("b").signUp()
        fun ask() = runBlocking {
            a.follow.followRequest(FollowRequest("2", b.id.toString()))
            b.follow.getProfile().info().followerRequest.single().requestId.toString()
        }
        assertTrue(b.follow.rejectUser(AcceptRejectRequest(ask())).info().followerRequest.isEmpty())
        // The sender takes the request back
        assertTrue(a.follow.deleteRequest(AcceptRejectRequest(ask())).info().followedRequest.isEmpty())
        // The followed one removes an approved follower
        val approved = ask()
        b.follow.acceptUser(AcceptRejectRequest(approved))
        assertTrue(b.follow.deleteUser(AcceptRejectRequest(approved)).info().follower.isEmpty())
        assertTrue(a.follow.getProfile().info().followed.isEmpty())

        assertEquals(listOf(a.id), b.follow.blockUser(UnFollowRequest(a.id.toString())).info().blocked.map { it.userId })
        val blocked = apiError { a.follow.followRequest(FollowRequest("1", b.id.toString())) }
        assertEquals("404003", Utils.errorMessage(blocked))
        assertTrue(b.follow.unBlockUser(UnFollowRequest(a.id.toString())).info().blocked.isEmpty())
        a.follow.followRequest(FollowRequest("1", b.id.toString()))

        // Profile photo: multipart upload as NewProfileViewModel sends it, served back, then deleted
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val uploaded = CompletableFuture<SaveProfileResponse?>()
        a.profile.doUpdateImage(
            MultipartBody.Part.createFormData("profileImage", "me.png", png.toRequestBody("image/*".toMediaTypeOrNull())),
            "profileImage".toRequestBody("text/plain".toMediaTypeOrNull()),
            { uploaded.complete(it) }, { uploaded.completeExceptionally(it) }
        )
        val avatar = uploaded.get(10, TimeUnit.SECONDS)!!.data.profile!!.avatar!!
        assertArrayEquals(png, URL(avatar).readBytes())
        assertEquals(avatar, b.follow.getProfile().info().followerRequest.single().image)
        assertNull(a.profile.deleteImage().data.profile!!.avatar)
    }

    @Test
    fun errorsAndTheSearchLimit() = runBlocking {
        val a = User("a").signUp()
        val b = User("b").signUp()
        // An install without an account
        val guest = User("guest")
        assertEquals("Validation Unknown", apiError { guest.profile.getProfile() })
        assertEquals("Validation Unknown", apiError { guest.profile.loginEvteTra(EvteTraRequest("no-such-session")) })
        // A number that has an account already can't register again, it signs in to that account
        val session = TestInstall.verifiedSession("TR", a.phone)
        assertEquals("Unauthenticated", apiError { guest.profile.registerEvteTra(EvteTraRequest(session)) })
        assertEquals(a.id, guest.profile.loginEvteTra(EvteTraRequest(session)).data.id)
        assertEquals("+90${a.phone}", guest.profile.getProfile().data.profile!!.phone)

        // A number without an account: the 406 body SearchViewModel reads, with the invitation link
        val missing = apiError { a.search.searchPhone(SearchPhoneRequest("1", "5559990000", "TR")) }
        val invitation = Gson().fromJson(missing, SearchPhoneErrorResponse::class.java)
        assertEquals("404001", invitation.errorCode)
        assertEquals("+905559990000", invitation.result!!.phoneNumber)
        assertEquals("{invitationUrl}", invitation.result!!.replaceKey)
        assertTrue(invitation.result!!.invitationUrl.startsWith("http"))

        StubBackend.call("PUT", "/_stub/config", "{\"freeSearchLimit\":0}")
        try {
            // Past the limit a user who isn't premium gets the code MainActivity turns into a paywall landing
            val limited = apiError { a.search.searchPhone(SearchPhoneRequest("1", b.phone, "TR")) }
            assertEquals("404002", Utils.errorMessage(limited))
            setPremium(a, 1)
            // Every reply carries Premium-State, error replies too, and the app keeps it from each one
            apiError { a.search.searchPhone(SearchPhoneRequest("1", "5559990000", "TR")) }
            awaitPremium(a, 1)
            assertEquals(b.id, a.search.searchPhone(SearchPhoneRequest("1", b.phone, "TR")).userId)
            setPremium(a, 0)
            assertEquals("404002", Utils.errorMessage(apiError { a.search.searchPhone(SearchPhoneRequest("1", b.phone, "TR")) }))
            awaitPremium(a, 0)
            setPremium(a, 1)
            SplashRepository(a.install.findNowApi).getSettings()
            awaitPremium(a, 1)
        } finally {
            StubBackend.call("PUT", "/_stub/config", "{\"freeSearchLimit\":10}")
        }
    }
}
