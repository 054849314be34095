package com.evtetra.sdk.core.network

import android.app.Application
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.ForceMsisdnFirstButtonViewType
import com.lanberex.findnow.host.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The EvteTra verification service through the SDK's ApiClient and repositories (RepositoryModule). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvteTraBackendTest {
    private val validation get() = RepositoryModule.validationRepository
    private val otp get() = RepositoryModule.otpRepository
    private val phone = "533" + (1000000..9999999).random()

    @Before
    fun setUp() {
        StubBackend.start()
        ContextModule.load(RuntimeEnvironment.getApplication())
    }

    private fun <T> Resource<T>.data() = (this as Resource.Success).data
    private fun Resource<*>.error() = (this as Resource.Error).error
    private fun issued(what: String) =
        Regex("\"$what\"\\s*:\\s*\"([^\"]+)\"").find(StubBackend.call("GET", "/_stub/otp?msisdn=$phone", null))!!.groupValues[1]

    @Test
    fun smsCodeVerifiesTheNumber() = runBlocking {
        val init = validation.init().data().result
        assertEquals(ValidationMethod.OTP, init.providerList.first().validationMethod)
        assertEquals(ForceMsisdnFirstButtonViewType.CLASSIC_BUTTON, init.forceMsisdnFirstButtonViewType)
        assertTrue(RepositoryModule.localizationRepository.loadLocalization().data().result.isNotEmpty())
        assertTrue(RepositoryModule.countryRepository.getCountryList().data().result.list.any { it.phoneCode == "+90" })
        val providers = validation.validateMsisdn("TR", "0$phone").data().result.providerList
        assertTrue(providers.map { it.validationMethod }.containsAll(listOf(ValidationMethod.OTP, ValidationMethod.FLASH_CALL)))

        val sent = otp.sendOtp("TR", phone).data().result
        assertEquals(sent.reference, validation.savedRefId)
        assertEquals("+90$phone", sent.phoneNumber)
        val wrong = otp.checkOtp(phone, "0000".takeIf { it != issued("code") } ?: "1111", "TR").error()
        assertEquals("The code is wrong", wrong.message)
        val checked = otp.checkOtp(phone, issued("code"), "TR").data().result
        assertEquals(true, checked.validationStatus)
        assertNotNull(checked.sessionId)
        assertNull(validation.savedRefId)
        // The reference is used up
        assertTrue(otp.checkOtp(phone, issued("code"), "TR").error() is EvteTraError.ForbiddenNoWaitingOtpValidationException)
    }

    @Test
    fun flashCallMessageAppsAndErrors() = runBlocking {
        val call = otp.sendCall("TR", phone).data().result
        val caller = issued("callerNumber")
        // the SDK puts the "+" before the number
        assertTrue(caller.startsWith("+" + call.originPhoneNumber!!))
        assertNotNull(otp.checkFlashCall(phone, "TR", caller).data().result.sessionId)

        // WhatsApp: the user sends the code from the app; until it arrives the check has no session
        val started = validation.startValidation(ValidationMethod.WHATSAPP, "TR", phone).data().result
        assertTrue(started.deeplink!!.startsWith("https://wa.me/"))
        assertNull(validation.checkValidation(started.reference!!).data().result.sessionId)
        StubBackend.call("POST", "/_stub/confirm?reference=${started.reference}", null)
        assertNotNull(validation.checkValidation(started.reference!!).data().result.sessionId)

        assertTrue(RepositoryModule.eventRepository.sendOtpExpiredEvent(phone, "TR") is Resource.Success)
        assertTrue(validation.validateMsisdn("TR", "123").error() is EvteTraError.NotFoundNumberParseException)
        // Too many codes for one number in ten minutes
        val results = (1..5).map { otp.sendOtp("TR", phone) }
        assertTrue(results.last().error() is EvteTraError.LimitErrorException)
        assertFalse(results.first() is Resource.Error)
    }
}
