package com.lanberex.findnow.view.fragment.profile

import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ProfileJobsTest {
    @Test
    fun explore() {
        StubBackend.start()
        val host = AppHost(File("target/screens/profile"))
        host.launch()
        host.settle(10000)
        host.report("start")
        host.perform("tap profileFragment")
        host.report("profile tab")
        host.perform("tap btn_create_profile")
        host.settle(3000)
        host.report("create")
        host.perform("type etPhoneNumber 2025550123")
        host.perform("tap clContinueButton")
        host.settle(2000)
        host.report("continue")
        host.perform("tap SMS")
        host.settle(2000)
        host.report("sms")
        val code = com.google.gson.JsonParser.parseString(StubBackend.call("GET", "/_stub/otp?msisdn=12025550123", null)).asJsonObject["code"].asString
        (host.find("edtOtpCode") as com.evtetra.sdk.ui.custom_views.edit_text.VKPinEditText).setCopyText(code)
        host.perform("tap btnContinue")
        host.settle(3000)
        host.report("code")
        host.settle(5000)
        host.report("after")
    }
}
