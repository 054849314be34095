package com.teldetro.desk360

import com.google.gson.JsonParser
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.teldetro.desk360.helper.Desk360Config
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.desk360.ui.Desk360TicketActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        host.perform("tap include_contact")
        assertTrue(host.current() is Desk360TicketActivity)
        host.perform("type desk360_name_input Ada Lovelace")
        host.perform("type desk360_email_input ada@example.org")
        host.perform("type desk360_subject_input Map")
        host.perform("type desk360_message_input The map stays empty.")
        host.perform("tap form_confirm_checkbox")
        host.perform("tap create_ticket_button")
        host.settle(3000)

        val deviceId = Desk360SDK.config!!.deviceId
        val tickets = JsonParser.parseString(StubBackend.call("GET", "/desk360/api/v1/tickets?device_id=$deviceId", null))
            .asJsonObject.getAsJsonArray("data")
        assertEquals(1, tickets.size())
        val ticket = tickets[0].asJsonObject
        assertEquals("The map stays empty.", ticket["message"].asString)
        assertTrue(host.texts().contains("Ticket #${ticket["id"].asString}: open"))
    }

    private fun open(deviceId: String, ticketId: String? = null): Desk360TicketActivity {
        StubBackend.start()
        Desk360SDK.initialize(RuntimeEnvironment.getApplication(), Desk360Config("k", deviceId, "1.0.0", "en"))
        val activity = Robolectric.buildActivity(
            Desk360TicketActivity::class.java, Desk360SDK.getIntent(RuntimeEnvironment.getApplication(), ticketId)
        ).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper while the view model's request thread answers. */
    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun Desk360TicketActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Desk360TicketActivity.send(): String {
        findViewById<View>(R.id.create_ticket_button).performClick()
        settle()
        return findViewById<TextView>(R.id.text_footer_create_ticket_screen).text.toString()
    }

    private fun Desk360TicketActivity.error(id: Int) =
        (findViewById<EditText>(id).parent.parent as TextInputLayout).error?.toString()

    private fun tickets(deviceId: String) =
        JsonParser.parseString(StubBackend.call("GET", "/desk360/api/v1/tickets?device_id=$deviceId", null))
            .asJsonObject.getAsJsonArray("data").size()

    @Test
    fun theFormSendsNothingUntilNameEmailMessageAndConsentAreThere() {
        val device = "rules-" + System.nanoTime()
        val screen = open(device)
        screen.send()
        assertEquals("Please enter your name.", screen.error(R.id.desk360_name_input))
        screen.type(R.id.desk360_name_input, "Ada")
        screen.type(R.id.desk360_email_input, "ada@example")
        screen.send()
        assertEquals("Please enter a valid e-mail address.", screen.error(R.id.desk360_email_input))
        screen.type(R.id.desk360_email_input, "ada@example.org")
        screen.send()
        assertEquals("Please write your message.", screen.error(R.id.desk360_message_input))
        screen.type(R.id.desk360_message_input, "Hello")
        assertEquals("Please confirm the form.", screen.send())
        assertEquals(0, tickets(device))
        screen.findViewById<CheckBox>(R.id.form_confirm_checkbox).isChecked = true
        assertTrue(screen.send().endsWith(": open"))
        assertEquals(1, tickets(device))
    }

    @Test
    fun theStoreRefusesIncompleteTicketsAndShowsATicketOnlyToItsDevice() {
        StubBackend.start()
        val missing = runCatching {
            StubBackend.call("POST", "/desk360/api/v1/tickets", """{"app_key":"k","device_id":"a","name":"Ada","message":"m"}""")
        }.exceptionOrNull()!!.message!!
        assertTrue(missing, missing.contains("-> 400") && missing.contains("email is required"))
        val invalid = runCatching {
            StubBackend.call("POST", "/desk360/api/v1/tickets", """{"app_key":"k","device_id":"a","name":"Ada","email":"ada","message":"m"}""")
        }.exceptionOrNull()!!.message!!
        assertTrue(invalid, invalid.contains("-> 422"))

        val owner = "owner-" + System.nanoTime()
        val id = JsonParser.parseString(
            StubBackend.call("POST", "/desk360/api/v1/tickets", """{"app_key":"k","device_id":"$owner","name":"Ada","email":"ada@example.org","message":"Mine"}""")
        ).asJsonObject["data"].asJsonObject["id"].asString
        val other = open("other-" + System.nanoTime(), id)
        assertEquals(
            "The ticket could not be opened: No ticket $id",
            other.findViewById<TextView>(R.id.text_footer_create_ticket_screen).text.toString()
        )
        assertEquals("", other.findViewById<EditText>(R.id.desk360_message_input).text.toString())
    }
}
