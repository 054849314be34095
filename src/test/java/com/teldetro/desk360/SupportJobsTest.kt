package com.teldetro.desk360

import com.google.gson.JsonParser
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.desk360.ui.Desk360TicketActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SupportJobsTest {

    @Test
    fun contactInSettingsSendsANewTicketToDesk360() {
        StubBackend.start()
        val host = AppHost(File("target/screens/support"))
        host.launch()
        host.settle(10000)
        host.perform("tap settingsFragment")
        host.report("settings")
        host.perform("tap include_contact")
        host.report("contact")
        assertTrue(host.current() is Desk360TicketActivity)
        host.perform("type desk360_name_input Ada Lovelace")
        host.perform("type desk360_email_input ada@example.org")
        host.perform("type desk360_subject_input Map")
        host.perform("type desk360_message_input The map stays empty.")
        host.perform("tap form_confirm_checkbox")
        host.perform("tap create_ticket_button")
        host.settle(3000)
        host.report("ticket sent")

        val deviceId = Desk360SDK.config!!.deviceId
        val tickets = JsonParser.parseString(StubBackend.call("GET", "/desk360/api/v1/tickets?device_id=$deviceId", null))
            .asJsonObject.getAsJsonArray("data")
        assertEquals(1, tickets.size())
        val ticket = tickets[0].asJsonObject
        assertEquals("The map stays empty.", ticket["message"].asString)
        assertTrue(host.texts().contains("Ticket #${ticket["id"].asString}: open"))
    }
}
