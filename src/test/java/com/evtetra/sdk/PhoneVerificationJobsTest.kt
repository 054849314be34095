package com.evtetra.sdk

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.telephony.TelephonyManager
import com.evtetra.sdk.ui.VerificationActivity
import com.evtetra.sdk.ui.custom_views.edit_text.VKPinEditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Phone verification as the profile screen starts it: number, provider, code, and the result the app gets. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PhoneVerificationJobsTest {
    private val host = AppHost(File("target/screens/verification"))

    private fun openVerification(device: () -> Unit = {}) {
        StubBackend.start()
        host.launch()
        host.settle(10000)
        host.perform("tap profileFragment")
        device()
        host.perform("tap btn_create_profile")
    }

    private fun enterNumberAndChooseSms(number: String) {
        host.perform("type etPhoneNumber $number")
        host.perform("tap clContinueButton")
        host.perform("tap SMS")
    }

    private fun issued(msisdn: String): JsonObject =
        JsonParser.parseString(StubBackend.call("GET", "/_stub/otp?msisdn=$msisdn", null)).asJsonObject

    private fun enterCode(code: String) {
        (host.find("edtOtpCode") as VKPinEditText).setCopyText(code)
        host.perform("tap btnContinue")
    }

    @Test
    fun smsCodeVerifiesTheNumberAndTheAppGetsTheSession() {
        openVerification()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Enter your phone number", "United States", "+1")))
        enterNumberAndChooseSms("202 555 0101")
        assertTrue(host.texts().toString(), host.texts().contains("We sent a code by SMS to +1 202 555 0101"))

        enterCode(issued("12025550101")["code"].asString)
        host.settle(3000)

        val issued = issued("12025550101")
        assertTrue(issued["validated"].asBoolean)
        // the listener got the session: the app signed up with it and asks for the new profile
        assertTrue(host.current() is MainActivity)
        assertTrue(host.fragments().toString(), host.fragments().contains("NewProfileFragment"))
        assertTrue(host.texts().toString(), host.texts().contains("+12025550101"))
        assertNull(EvteTra.listener)
    }

    @Test
    fun flashCallInTurkeyWithTheCallerNumberTyped() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("en", "TR"))
        try {
            openVerification()
            assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Türkiye", "+90")))
            host.perform("type etPhoneNumber 5321234501")
            host.perform("tap clContinueButton")
            // Türkiye offers SMS, an SMS the user sends, and a flash call
            assertTrue(host.texts().toString(), host.texts().containsAll(listOf("SMS", "Send SMS", "Call")))
            host.perform("tap Call")
            // no call-log permission: the user types the last digits of the number that called
            val call = issued("905321234501")
            val caller = call["callerNumber"].asString
            assertTrue(host.texts().toString(), host.texts().contains("+" + caller.substring(1, caller.length - 4) + "****"))
            (host.find("edtPartialNumber") as VKPinEditText).setCopyText(caller.takeLast(4))
            host.perform("tap btnSend")
            host.settle(3000)
            assertTrue(issued("905321234501")["validated"].asBoolean)
            assertTrue(host.fragments().toString(), host.fragments().contains("NewProfileFragment"))
            assertTrue(host.texts().toString(), host.texts().contains("+905321234501"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun flashCallWithCallPermissionsTakesTheRingingNumber() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("en", "TR"))
        try {
            openVerification {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.ACCESS_NETWORK_STATE)
            }
            host.perform("type etPhoneNumber 5321234503")
            host.perform("tap clContinueButton")
            host.perform("tap Call")
            assertTrue(host.fragments().toString(), host.fragments().contains("FlashCallFragment"))
            // the call rings: the system's phone-state broadcast carries the caller number
            val caller = issued("905321234503")["callerNumber"].asString
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, caller))
            host.settle(3000)
            assertTrue(issued("905321234503")["validated"].asBoolean)
            assertTrue(host.fragments().toString(), host.fragments().contains("NewProfileFragment"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** A flash call that rings after the user left the app and came back is still taken. */
    @Test
    fun flashCallAfterLeavingTheAppTakesTheRingingNumber() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("en", "TR"))
        try {
            openVerification { grantCallPermissions() }
            host.perform("type etPhoneNumber 5321234504")
            host.perform("tap clContinueButton")
            host.perform("tap Call")
            host.leaveAndReturn()
            ring(issued("905321234504")["callerNumber"].asString)
            assertTrue(issued("905321234504")["validated"].asBoolean)
            assertTrue(host.fragments().toString(), host.fragments().contains("NewProfileFragment"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    private fun grantCallPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CALL_LOG, Manifest.permission.ACCESS_NETWORK_STATE)

    /** The system's phone-state broadcast of a ringing call from that number. */
    private fun ring(caller: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, caller))
        host.settle(3000)
    }

    /** Starting again after leaving a verification half-way checks the saved one off the main thread, then opens the screens. */
    @Test
    fun startingAgainChecksTheSavedVerificationWithoutBlockingTheScreen() {
        openVerification()
        enterNumberAndChooseSms("2025550103")
        for (i in 0 until 3) if (host.current() !is MainActivity) host.perform("back")
        val main = host.current() as MainActivity
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        host.find("btn_create_profile")!!.performClick()
        // the tap returns before the saved reference's check has answered
        assertNull(shadowOf(main).peekNextStartedActivityForResult())
        host.settle(3000)
        assertTrue(host.current() is VerificationActivity)
    }

    @Test
    fun inboundSmsAndWhatsAppHandTheCodeToTheMessagingApps() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("en", "TR"))
        try {
            openVerification {
                // WhatsApp and an SMS app are installed
                val pm = RuntimeEnvironment.getApplication().packageManager
                shadowOf(pm).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
                val sms = ComponentName("com.android.messaging", "com.android.messaging.Compose")
                shadowOf(pm).addActivityIfNotPresent(sms)
                shadowOf(pm).addIntentFilterForActivity(sms, IntentFilter(Intent.ACTION_SENDTO).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addDataScheme("smsto")
                })
            }
            host.perform("type etPhoneNumber 5321234502")
            host.perform("tap clContinueButton")
            assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Send SMS", "Call", "WhatsApp")))

            // inbound: the SMS app opens with the service's number and the code as the message
            host.perform("tap Send SMS")
            host.perform("tap btnSend")
            val inbound = issued("905321234502")
            assertEquals("INBOUND", inbound["method"].asString)
            val smsIntent = lastStarted()
            assertEquals(Intent.ACTION_SENDTO, smsIntent.action)
            assertEquals("smsto:+905550000000", smsIntent.dataString)
            assertEquals(inbound["code"].asString, smsIntent.getStringExtra("sms_body"))

            // WhatsApp: a deep link with the code for the service's account
            host.perform("back")
            host.perform("tap WhatsApp")
            host.perform("tap btnSendCode")
            if (host.find("OK") != null) host.perform("tap OK")
            val whatsapp = issued("905321234502")
            assertEquals("WHATSAPP", whatsapp["method"].asString)
            assertEquals("https://wa.me/905550000000?text=" + whatsapp["code"].asString, lastStarted().dataString)
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The intent the app started last (Robolectric hands them back newest first). */
    private fun lastStarted(): Intent {
        val last = shadowOf(host.current()).nextStartedActivityForResult.intent
        while (shadowOf(host.current()).nextStartedActivityForResult != null) continue
        return last
    }

    @Test
    fun cancelWrongCodeAndExpiredTimer() {
        openVerification()
        // back on the first screen cancels: the app stays where it was and the listener is let go
        host.perform("back")
        assertTrue(host.current() is MainActivity)
        assertTrue(host.fragments().toString(), host.fragments().contains("CreateProfileFragment"))
        assertNull(EvteTra.listener)

        host.perform("tap btn_create_profile")
        enterNumberAndChooseSms("2025550102")
        val code = issued("12025550102")["code"].asString
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        enterCode(wrong)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Warning", "The code is wrong")))
        assertFalse(issued("12025550102")["validated"].asBoolean)
        host.perform("tap OK")
        assertEquals("", (host.find("edtOtpCode") as VKPinEditText).text)

        // the code times out after the server's 120 s: the fail screen, and the code no longer counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        host.settle(500)
        assertTrue(host.current() is VerificationActivity)
        assertTrue(host.fragments().toString(), host.fragments().contains("VerificationFailFragment"))
        assertTrue(host.texts().toString(), host.texts().contains("Verification failed"))
    }
}
