package com.lanvivo.forwardsms

import androidx.test.core.app.ApplicationProvider
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase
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
