/*
 * End-to-end forwarding tests. An SMS or MMS broadcast, a queued message or a phone event goes
 * through the app's receivers and use case. It comes out as an SMS on the shadow SmsManager, an
 * email file in the backend's outbox folder, or a request to a local HTTP hook. Each test adds its
 * rules off the main thread, triggers the event, then polls with waitFor while idling the main
 * looper, since the work runs on other threads. Tests that expect nothing wait a fixed time with
 * settle and then check that the shadow's last sent message is still null.
 */
package com.lanvivo.forwardsms.domain

import android.app.Application
import android.app.job.JobScheduler
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.lanvivo.forwardsms.appComponent
import com.lanvivo.forwardsms.closeDatabases
import com.lanvivo.forwardsms.deliverSms
import com.lanvivo.forwardsms.models.*
import com.lanvivo.forwardsms.onIO
import com.lanvivo.forwardsms.services.AlwaysOnService
import com.lanvivo.forwardsms.services.NetworkConnectivityJobScheduler
import com.lanvivo.forwardsms.services.NetworkConnectivityJobService
import com.lanvivo.forwardsms.utils.getTodayForwardsCount
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSmsManager

@RunWith(RobolectricTestRunner::class)
class ForwardingTest {
    @get:org.junit.Rule
    val folder = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use fetches the shadow for subscription 1 again.
     */
    private val sms get() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1))
    private lateinit var backend: BackendServer
    /**
     * Port 0 takes any free port; the rule's URL reads it back from hook.address.
     */
    private val hook = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * Holds one "METHOD body" string for each request the hook receives.
     */
    private val hookRequests = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        // A phone that sends SMS from its SIM 1.
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        // The local backend on port 8089 writes each email it is asked to send as a file in the
        // temporary folder, which outbox reads.
        backend = BackendServer(8089, folder.root.toPath(), 1).start()
        hook.createContext("/hook") {
            hookRequests.add(it.requestMethod + " " + String(it.requestBody.readAllBytes()))
            // -1 means the response has no body.
            it.sendResponseHeaders(200, -1)
            it.close()
        }
        hook.start()
        // Clears what an earlier test may have left, so a null later means nothing was sent in
        // this test.
        sms.clearLastSentMultipartTextMessageParams()
    }

    @After
    fun tearDown() {
        // Both servers stop before the databases close.
        backend.stop()
        hook.stop(0)
        closeDatabases()
    }

    /**
     * Sorted by file name so that the order is stable.
     */
    private fun outbox() = folder.root.listFiles()!!.sorted().map { it.readText() }

    /**
     * Returns the new rule's id as an Int.
     */
    private fun addRule(rule: Rule) = onIO { appComponent().ruleRepository().addRule(rule) }.toInt()

    private fun rule(receivers: ReceiversList, senders: SendersList? = null, settings: RuleSettings? = null, status: RuleStatus = RuleStatus.Active) =
        Rule(name = "Rule", type = RuleType.Advanced, receivers = receivers, senders = senders, templates = null, settings = settings, status = status)

    private fun smsTo(number: String) = ReceiversList(listOf(SMSReceiver(number)), emptyList(), emptyList(), emptyList())

    // Counting is the last step of a forward, so a test that waits for it leaves nothing running.
    private fun forwardsCounted(count: Int) = runBlocking {
        // Both the total and today's count must equal count, so the forward has finished its last
        // step.
        appComponent().userPreferencesRepository().userPreferencesFlow.first()
            .let { it.totalForwards == count && getTodayForwardsCount(it.todayForwards) == count }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // After 10 s, throws an IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Broadcasts are handled off the main thread; give a forward that should not happen time to. */
    private fun settle() = repeat(30) {
        // About 1.5 s of real time, with the main looper idled 30 times.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    @Test
    fun matchingSmsReachesSmsEmailAndUrlReceivers() = runBlocking {
        val target = onIO {
            // {message} in the body is replaced by the rendered message, JSON-escaped, as the hook
            // assertion below shows.
            appComponent().uRLTargetRepository().addURLTarget(
                URLTarget(method = URLMethod.POST, hintName = "hook", url = "http://localhost:${hook.address.port}/hook", body = "{\"text\":\"{message}\"}"),
            )
        }
        addRule(
            rule(
                ReceiversList(listOf(SMSReceiver("5550100")), listOf(EmailReceiver("me@example.com")), emptyList(), listOf(URLReceiver("$target"))),
                SendersList(listOf(Sender("5551234", SenderCondition.ShouldMatch))),
            ),
        )
        // The sender contains 5551234, so the rule's ShouldMatch entry takes it.
        deliverSms("+15551234567", "Your code is 1234")

        waitFor("all three receivers") { sms.lastSentMultipartTextMessageParams != null && outbox().isNotEmpty() && hookRequests.isNotEmpty() }
        val sent = sms.lastSentMultipartTextMessageParams
        assertEquals("5550100", sent.destinationAddress)
        // Joining the parts gives back the whole text, however it was split.
        assertTrue(sent.parts.joinToString("").startsWith("From: +15551234567 \nYour code is 1234 \nReceived At: "))
        assertTrue(outbox().single().startsWith("To: me@example.com (Email)\nSubject: Forward SMS From: +15551234567 \nType: SMS"))
        // The newlines arrive escaped as backslash n inside the JSON string.
        assertTrue(hookRequests.single().startsWith("POST {\"text\":\"From: +15551234567 \\nYour code is 1234 \\nReceived At: "))

        waitFor("the counters") { forwardsCounted(1) }
    }

    @Test
    fun anEmailSentBeforeTheMainThreadRunsCarriesTheAppCheckToken() = runBlocking {
        // As MainActivity does on start.
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance())
        addRule(rule(ReceiversList(emptyList(), listOf(EmailReceiver("me@example.com")), emptyList(), emptyList())))
        // Called directly on the test thread with no looper idled; the assertion right after it
        // expects the email to be written when the call returns.
        appComponent().forwardMessageUseCase().forwardMessage(context, "+15551234567", "Hello")
        assertTrue(outbox().single().contains("\nApp Check: debug-"))
    }

    @Test
    fun mmsArrivalIsForwardedWithItsSenderAndSubject() {
        addRule(rule(smsTo("5550100"), SendersList(listOf(Sender("5551234", SenderCondition.ShouldMatch)))))
        // The sender carries a /TYPE=PLMN suffix, yet the ShouldMatch entry still finds 5551234 in
        // it.
        val from = "+15551234567/TYPE=PLMN"
        // M-Notification.ind: type, transaction id, version, from, subject, class, size, expiry, location
        val pdu = byteArrayOf(0x8C.toByte(), 0x82.toByte(), 0x98.toByte(), 'T'.code.toByte(), 0, 0x8D.toByte(), 0x90.toByte(),
            0x89.toByte(), (from.length + 2).toByte(), 0x80.toByte()) + from.toByteArray() + byteArrayOf(0, 0x96.toByte()) +
            "Photos".toByteArray() + byteArrayOf(0, 0x8A.toByte(), 0x80.toByte(), 0x8E.toByte(), 2, 0x10, 0,
            0x88.toByte(), 5, 0x81.toByte(), 3, 1, 0x51, 0x80.toByte(), 0x83.toByte()) + "http://mms/1".toByteArray() + byteArrayOf(0)
        // The phone adds the MMS type, but Robolectric registers manifest receivers by action alone.
        context.sendBroadcast(Intent(Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION).putExtra("data", pdu))
        waitFor("the forwarded MMS notice") { sms.lastSentMultipartTextMessageParams != null && forwardsCounted(1) }
        // The forward names the sender without the suffix and gives the MMS subject.
        assertTrue(sms.lastSentMultipartTextMessageParams.parts.joinToString("").startsWith("From: +15551234567 \nMMS received: Photos \n"))
    }

    @Test
    fun nonMatchingSenderPausedRuleAndOutsideScheduleForwardNothing() {
        // Four rules, each blocked in a different way: a ShouldMatch that misses, a ShouldNotMatch
        // that hits, a paused status, and a schedule for another day.
        addRule(rule(smsTo("5550101"), SendersList(listOf(Sender("999", SenderCondition.ShouldMatch)))))
        addRule(rule(smsTo("5550102"), SendersList(listOf(Sender("5551234", SenderCondition.ShouldNotMatch)))))
        addRule(rule(smsTo("5550103"), status = RuleStatus.Paused))
        // Any weekday whose id differs from today's Calendar day of the week.
        val notToday = Weekdays.entries.first { it.id != Calendar.getInstance().get(Calendar.DAY_OF_WEEK) }
        val schedule = RuleSchedule(1, RuleScheduleType.Include, listOf(RuleWeekdays(notToday, true)), RuleScheduleTime(true, null, null))
        addRule(rule(smsTo("5550104"), settings = RuleSettings(true, false, true, schedule, SimPreference(null, null))))

        deliverSms("+15551234567", "Hello")
        settle()
        // Still null since setUp, so none of the four rules sent an SMS.
        assertNull(sms.lastSentMultipartTextMessageParams)
    }

    @Test
    fun withoutNetworkTheForwardIsQueuedAndTheJobSendsItWhenTheNetworkIsBack() = runBlocking {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // No active network, so the forward is queued instead of sent.
        connectivity.setActiveNetworkInfo(null)
        addRule(rule(ReceiversList(emptyList(), listOf(EmailReceiver("me@example.com")), emptyList(), emptyList())))
        deliverSms("+15551234567", "Queued")

        val pending = appComponent().forwardMessageUseCase().pendingMessagesRepository
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        waitFor("the queued message and its job") { jobs.allPendingJobs.isNotEmpty() }
        assertEquals(1, pending.allPendingMessages.first().size)
        // Exactly one job, under NetworkConnectivityJobScheduler.JOB_ID.
        assertEquals(listOf(NetworkConnectivityJobScheduler.JOB_ID), jobs.allPendingJobs.map { it.id })
        assertTrue(outbox().isEmpty())

        // A connected Wi-Fi network, which the job needs in order to send the queue.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        // The job service is created directly, and its onStartJob is called by hand.
        val job = Robolectric.buildService(NetworkConnectivityJobService::class.java).create().get()
        // The job stays running until the queue is sent, and leaves no thread behind.
        assertTrue(job.onStartJob(null))
        // Waits for the email file, the empty queue and the moved counters, the three results of
        // sending a queued message.
        waitFor("the delayed email") { outbox().isNotEmpty() && runBlocking { pending.allPendingMessages.first().isEmpty() } && forwardsCounted(1) }
        // Then waits until the shadow reports the job finished and no thread with the name in the
        // check is still alive.
        waitFor("the finished job") { shadowOf(job).isJobFinished && Thread.getAllStackTraces().keys.none { it.name == "THREAD_NAME" } }
        // The email marks itself as delayed before the rendered message.
        assertTrue(outbox().single().contains("Delayed: true\n\nFrom: +15551234567 \nQueued "))
    }

    @Test
    fun phoneEventsReachTheSavedContactOnlyWhenSwitchedOn() {
        onIO {
            appComponent().phoneNotificationsRepository().savePhoneNotifications(
                PhoneNotifications(0, true, false, true, false, PhoneNotificationsContact(ContactType.SMS, "5550100")),
            )
        }
        // Every app open starts the service again; its receivers stay registered once.
        Robolectric.buildService(AlwaysOnService::class.java).create().startCommand(0, 1).startCommand(0, 2)

        // Low battery is switched off in this setting, so nothing may be sent.
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        settle()
        assertNull(sms.lastSentMultipartTextMessageParams)

        // Each state is broadcast as the platform does it, always with the same calling number.
        fun phoneState(state: String) = context.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15559876"),
        )
        // Ringing, then off-hook, then idle is an answered call.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        settle()
        assertNull("an answered call is not missed", sms.lastSentMultipartTextMessageParams)

        // Ringing straight to idle is a missed call, which goes as an SMS to the saved number.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        waitFor("the missed call SMS") { sms.lastSentMultipartTextMessageParams != null }
        assertEquals("5550100", sms.lastSentMultipartTextMessageParams.destinationAddress)
        assertEquals("Missed call from +15559876", sms.lastSentMultipartTextMessageParams.parts.joinToString(""))

        onIO {
            appComponent().phoneNotificationsRepository().savePhoneNotifications(
                PhoneNotifications(0, true, true, true, false, PhoneNotificationsContact(ContactType.Email, "me@example.com")),
            )
        }
        // The new setting switches low battery on and sends to email.
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        waitFor("the low battery email") { outbox().isNotEmpty() }
        settle()
        // Exactly one email although the service was started twice, so its receivers are
        // registered once.
        assertEquals(1, outbox().size)
        assertTrue(outbox().single().startsWith("To: me@example.com (Email)\n"))
    }

}
