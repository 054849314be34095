package com.teldetro.aresx.network

import android.app.Application
import com.lanberex.findnow.host.StubBackend
import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.network.data.request.ReferralsRequest
import com.teldetro.aresx.network.data.response.InitAppResponseMeta
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The AresX start-up service through the app's NetworkApiService, interceptors and call adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AresXBackendTest {

    private fun meta(init: com.teldetro.aresx.network.data.response.InitResponse): InitAppResponseMeta =
        Gson().fromJson(Gson().toJson(init.meta), InitAppResponseMeta::class.java)

    @Test
    fun newInstallRegistersInitsAndSwitchesLanguage() = runBlocking {
        val install = TestInstall("aresx")
        val first = install.start()
        val meta = meta(first)
        assertEquals(0, first.data!!.is_premium)
        assertTrue(meta.api_token!!.isNotBlank())
        assertEquals("en", meta.user_language!!.code)
        assertEquals(listOf("en", "tr"), meta.languages!!.map { it.code })
        assertEquals(false, meta.force_update)
        assertEquals(false, meta.soft_update)
        assertEquals(true, (first.meta!!["show_permission_dialog"]))
        val english = meta.updated_static_keys!!
        assertTrue(english.isNotEmpty())

        // The texts go out again only when the app's copy is outdated or in another language
        assertNull(meta((install.init() as DataState.Success).data).updated_static_keys)

        val turkish = (install.repository.staticKeys("tr").first() as DataState.Success).data
        assertEquals(english.keys, turkish.keys)
        assertNotEquals(english, turkish)
        assertEquals("tr", meta((install.init() as DataState.Success).data).user_language!!.code)

        val organic = (install.repository.referrals(ReferralsRequest(emptyMap(), null)).first() as DataState.Success).data
        assertEquals("DEFAULT", organic.channel)
        assertEquals(false, organic.showNativeRateUsOnLanding)
        val paid = install.repository.referrals(ReferralsRequest(mapOf("network" to "Google Ads"), "ad-1")).first()
        assertEquals("Google Ads", (paid as DataState.Success).data.channel)

        // A second install is another user with its own token
        assertNotEquals(meta.api_token, meta(TestInstall("aresx2").start()).api_token)
    }

    @Test
    fun errorsAndPremiumState() = runBlocking {
        val install = TestInstall("aresx")
        // init before register: the device is unknown
        assertTrue((install.init() as DataState.Error).message.startsWith("[401]"))
        install.start()
        assertTrue((install.repository.staticKeys("xx").first() as DataState.Error).message.startsWith("[404]"))
        // Without a token the calls that need one are refused
        install.utils.storeUserToken("")
        assertTrue((install.repository.staticKeys("en").first() as DataState.Error).message.startsWith("[401]"))

        val paid = install.start()
        assertEquals(0, paid.data!!.is_premium)
        StubBackend.setPremium(install.deviceId, 1)
        assertEquals(0, install.utils.readIsPremium())
        // The Premium-State header of any call but init/register is stored by ResponseHeaderInterceptor
        install.repository.staticKeys("en").first()
        assertEquals(1, install.utils.readIsPremium())
        assertEquals(1, (install.init() as DataState.Success).data.data!!.is_premium)
    }
}
