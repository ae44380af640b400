/*
 * Shared helpers for the Robolectric tests. They reach the app's dependency component, run Room
 * calls off the test thread and reset the database singletons between tests. They also poll a
 * compose rule until a condition holds and feed the app an incoming SMS as the platform would
 * broadcast it. closeDatabases belongs in @After, and seeding through the component has to happen
 * before an activity starts.
 */
package com.lanvivo.forwardsms

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase
import com.lanvivo.forwardsms.models.UserPreferences
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The component of the application Robolectric created for this test.
 */
fun appComponent(): `DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl` =
    ApplicationProvider.getApplicationContext<ForwardSMSApplication>().generatedComponent()
        as `DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl`

/**
 * Room rejects blocking writes on the main thread, which is the test thread here.
 */
fun <T> onIO(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/**
 * The databases are process-wide singletons; each test gets fresh ones in its own files.
 */
fun closeDatabases() {
    // Each singleton is closed and then cleared, so no closed handle stays in INSTANCE for a later
    // test.
    RuleRoomDatabase.INSTANCE?.close()
    RuleRoomDatabase.INSTANCE = null
    PendingMessagesRoomDatabase.INSTANCE?.close()
    PendingMessagesRoomDatabase.INSTANCE = null
    PhoneNotificationsRoomDatabase.INSTANCE?.close()
    PhoneNotificationsRoomDatabase.INSTANCE = null
    URLTargetRoomDatabase.INSTANCE?.close()
    URLTargetRoomDatabase.INSTANCE = null
}

/**
 * The privacy policy and the fraud notice already accepted, so that MainActivity opens the app.
 */
fun acceptNotices() = runBlocking {
    appComponent().userPreferencesRepository()
        .updateUserPreferences(UserPreferences(isUserAwareOfFraud = true, hasUserAcceptedPolicy = true))
}

/**
 * Work the view models hand back to the main looper runs only while the test idles it.
 */
fun ComposeTestRule.eventually(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // waitForIdle runs pending compose and main looper work before each check; the 20 ms sleep
        // gives background threads time between rounds.
        waitForIdle()
        if (check()) return
        // Fails with an AssertionError after 10 s of wall time.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 10 s")
        Thread.sleep(20)
    }
}

fun ComposeTestRule.waitForText(text: String, present: Boolean = true) = eventually {
    // Matches by substring; with present false it waits for the text to disappear instead.
    onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == present
}

/** An SMS-DELIVER PDU from an international number, text in the GSM 7-bit alphabet. */
fun deliverSms(sender: String, text: String) {
    val pdu = ByteArrayOutputStream()
    // Only digits are kept, so "+15551234567" becomes 11 digits, and the length byte counts
    // digits, not bytes.
    val digits = sender.filter(Char::isDigit)
    pdu.write(byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()))
    (if (digits.length % 2 == 1) digits + "F" else digits).chunked(2).forEach {
        pdu.write((it[1].digitToInt(16) shl 4) or it[0].digitToInt(16))
    }
    // The last byte is the text length in characters, which is the septet count.
    pdu.write(byteArrayOf(0x00, 0x00, 0x62, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00, text.length.toByte()))
    var bits = 0
    var acc = 0
    // Packs the 7-bit codes least significant bit first. Each code is shifted past the bits
    // already held, and every full byte is written out. For "hi", 0x68 and then 0x69 shl 7 give
    // 0x34E8 with 14 bits, so 0xE8 is written and 0x34 is left with 6 bits.
    for (c in text) {
        acc = acc or (c.code shl bits)
        bits += 7
        while (bits >= 8) {
            pdu.write(acc and 0xFF)
            acc = acc ushr 8
            bits -= 8
        }
    }
    // Any leftover bits go out as a last, partly filled byte.
    if (bits > 0) pdu.write(acc)
    // Sent as the platform's SMS_RECEIVED intent with the pdus and format extras, so the app's SMS
    // receiver gets it like a real message.
    ApplicationProvider.getApplicationContext<Context>().sendBroadcast(
        Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu.toByteArray())).putExtra("format", "3gpp"),
    )
}

