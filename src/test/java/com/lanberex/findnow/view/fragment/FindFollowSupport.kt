package com.lanberex.findnow.view.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanberex.findnow.R
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.model.request.EvteTraRequest
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.fragment.profile.CreateProfileFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Users for the search, follow, contacts and map tests: the app under test, and other installs over HTTP. */
object FindFollowSupport {
    private var numbers = (System.nanoTime() / 1000 % 9_000_000).toInt()

    /** A Turkish mobile number no account of this JVM has yet: national part, 10 digits. */
    fun newNumber(): String = "532" + (1_000_000 + numbers++ % 8_999_999)

    /** Another install: registers its device, verifies the number and saves a profile with a realtime-database key. */
    class Other(val number: String, val name: String) {
        val deviceId = UUID.randomUUID().toString()
        private val secret = UUID.randomUUID().toString()
        val guid = deviceId + "find"
        val token: String
        val id: Int

        init {
            http("POST", "/api/register", null, """{"device_id":"$deviceId","secret":"$secret","language_code":"en"}""")
            token = http("POST", "/api/init", null, """{"device_id":"$deviceId","secret":"$secret"}""")
                .getAsJsonObject("meta").get("api_token").asString
            http("POST", "/api/register/verify-kit", token, """{"session_id":"${session(number)}"}""")
            id = post("profile-save", """{"name":"$name","surname":"Test","email":"x@findnow.example","guId":"$guid"}""")
                .getAsJsonObject("data").getAsJsonObject("profile").get("id").asInt
        }

        fun post(action: String, json: String): JsonObject = http("POST", "/api/v1/$action", token, json)

        fun profile(): JsonObject = http("GET", "/api/v1/profile-get", token, null).getAsJsonObject("data")

        /** Writes this user's location where followers' maps read it, as its app does. */
        fun shareLocation(lat: Double, lng: Double) {
            StubBackend.call("PUT", "/_rtdb/userLocations/$guid.json", """{"date":"17.12.2026 12:00","x":$lat,"y":$lng}""")
        }
    }

    /** An EvteTra session for the number, as the verification screens end with one (code read from the stub). */
    fun session(number: String): String {
        val reference = http("POST", "/evtetra/otp/send", null, """{"countryCode":"TR","phoneNumber":"$number"}""")
            .getAsJsonObject("result").get("reference").asString
        val code = JsonParser.parseString(StubBackend.call("GET", "/_stub/otp?reference=$reference", null))
            .asJsonObject.get("code").asString
        return http("POST", "/evtetra/otp/check", null, """{"reference":"$reference","code":"$code"}""")
            .getAsJsonObject("result").get("sessionId").asString
    }

    /** Starts a new install of the app up to its search screen. */
    fun launch(): AppHost {
        StubBackend.start()
        val host = AppHost(File("target/screens"))
        host.launch()
        host.settle(10000)
        return host
    }

    /**
     * Signs the app's user in to an account made on another device (with a profile name), the way the app does
     * after verification: the follow screen sends a user without a phone to CreateProfileFragment, whose sign-in
     * hands the EvteTra session to its view model (login verify-kit, profile-get, user cached); then back to search.
     */
    fun signIn(host: AppHost, name: String = "Ayla"): Other {
        val account = Other(newNumber(), name)
        val main = host.current() as MainActivity
        main.navigationController.navigate(R.id.followFragment)
        host.settle(500)
        val create = visible(main, CreateProfileFragment::class.java)
        main.showLoading()
        create.vm.loginEvteTra(EvteTraRequest(session(account.number)))
        settleUntil(host) { main.navigationController.currentDestination?.id == R.id.searchFragment }
        host.settle(1000)
        return account
    }

    fun <T : Fragment> visible(main: MainActivity, type: Class<T>): T {
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        return type.cast(nav.childFragmentManager.fragments.last { type.isInstance(it) })
    }

    /** Runs the app until the condition holds (network replies arrive in real time); fails after 20 s of app time. */
    fun settleUntil(host: AppHost, condition: () -> Boolean) {
        for (i in 0 until 40) {
            if (condition()) return
            host.settle(500)
        }
        shadowOf(Looper.getMainLooper()).idle()
        host.report("condition not reached")
        assertEquals("condition reached; screen: " + host.texts(), true, condition())
    }

    fun http(method: String, path: String, token: String?, json: String?): JsonObject {
        val c = URL(StubBackend.start() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        val code = c.responseCode
        val body = (if (code < 400) c.inputStream else c.errorStream)?.use { String(it.readBytes()) }.orEmpty()
        check(code < 400) { "$method $path -> $code $body" }
        return JsonParser.parseString(body).asJsonObject
    }
}
