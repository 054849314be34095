package com.lanberex.findnow.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.gson.JsonParser
import com.lanberex.findnow.R
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.view.activity.main.MainActivity
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.desk360.ui.Desk360TicketActivity
import com.teldetro.hermes.HermesMessagingService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushJobsTest {

    private fun started(): AppHost {
        StubBackend.start()
        val host = AppHost(File("target/screens/push"))
        host.launch()
        host.settle(10000)
        return host
    }

    /** Hermes delivers the message; the user taps the notification it shows. */
    private fun pushAndTap(host: AppHost, vararg data: Pair<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent(HermesMessagingService.ACTION_MESSAGE).setClass(app, AppMessagingService::class.java)
        data.forEach { (k, v) -> message.putExtra(k, v) }
        app.sendBroadcast(message)
        host.settle(500)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals(data.toMap()["title"], notification.extras.getString("android.title"))
        app.startActivity(shadowOf(notification.contentIntent).savedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle(10000)
    }

    @Test
    fun followRequestPushOpensTheRequestsTab() {
        val host = started()
        pushAndTap(host, "title" to "New request", "body" to "Ada wants to follow you", "notificationPopupCheck" to "Requests")
        val main = host.current() as MainActivity
        assertEquals("Requests", main.intent.getStringExtra("notificationPopupCheck"))
        val follow = main.navigationController.getBackStackEntry(R.id.followFragment)
        assertEquals(2, follow.arguments!!.getInt("index"))
    }

    @Test
    fun supportPushOpensTheTicketAgain() {
        val host = started()
        val deviceId = Desk360SDK.config!!.deviceId
        val created = StubBackend.call(
            "POST", "/desk360/api/v1/tickets",
            """{"app_key":"k","device_id":"$deviceId","name":"Ada","email":"ada@example.org","message":"Where is my map?"}"""
        )
        val id = JsonParser.parseString(created).asJsonObject["data"].asJsonObject["id"].asString
        pushAndTap(host, "title" to "Support", "body" to "We answered", "hermes" to """{"data":{"ticket_id":"$id"}}""")
        assertTrue(host.current() is Desk360TicketActivity)
        assertTrue(host.texts().containsAll(listOf("Where is my map?", "Ticket #$id: open")))
    }

    @Test
    fun otherTypesOpenTheFollowedTabAndANewTokenIsKept() {
        val host = started()
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(
            Intent(HermesMessagingService.ACTION_NEW_TOKEN).setClass(app, AppMessagingService::class.java)
                .putExtra(HermesMessagingService.EXTRA_TOKEN, "token-7")
        )
        pushAndTap(host, "title" to "Accepted", "body" to "Ada accepted", "notificationPopupCheck" to "Accepted")
        val main = host.current() as MainActivity
        assertEquals(0, main.navigationController.getBackStackEntry(R.id.followFragment).arguments!!.getInt("index"))
        assertEquals("token-7", main.cache.fcmToken)
    }
}
