package com.lanvivo.forwardsms

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase
import com.lanvivo.forwardsms.models.UserPreferences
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
    val end = System.currentTimeMillis() + 5_000
    while (true) {
        waitForIdle()
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 5 s")
        Thread.sleep(20)
    }
}

fun ComposeTestRule.waitForText(text: String, present: Boolean = true) = eventually {
    onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == present
}
