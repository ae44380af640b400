/*
 * Round trips through the app's repositories. Rules, URL targets, pending messages and phone
 * notification settings are written and then read back whole, and the user preferences are
 * migrated from an older key-value store. Writes go through onIO because Room rejects blocking
 * calls on the main thread, while reads take the first value of each flow. The last test renders
 * messages and subjects from template chips.
 */
package com.lanvivo.forwardsms.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.lanvivo.forwardsms.PhoneNotificationsViewModel
import com.lanvivo.forwardsms.appComponent
import com.lanvivo.forwardsms.closeDatabases
import com.lanvivo.forwardsms.data.email.EmailReceiverPayload
import com.lanvivo.forwardsms.data.rule.AdvanceRuleTemplateDefaultsKt
import com.lanvivo.forwardsms.domain.ForwardMessageType
import com.lanvivo.forwardsms.models.*
import com.lanvivo.forwardsms.onIO
import com.lanvivo.forwardsms.savePhoneNotifications
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test starts from fresh databases, because tearDown closes and clears their singletons.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = closeDatabases()

    /**
     * Uses every receiver kind, both sender conditions, both template lists and full settings, so
     * the equality checks below cover each stored field.
     */
    private fun advancedRule() = Rule(
        name = "Bank",
        type = RuleType.Advanced,
        receivers = ReceiversList(
            listOf(SMSReceiver("5550100")), listOf(EmailReceiver("me@example.com")),
            listOf(TelegramReceiver("@me")), listOf(URLReceiver("1")),
        ),
        senders = SendersList(listOf(Sender("BANK", SenderCondition.ShouldMatch), Sender("ADS", SenderCondition.ShouldNotMatch))),
        templates = RuleTemplates(
            listOf(MessageContentChip(TemplateChipType.Text, "Hi "), MessageContentChip(TemplateChipType.ActualMessage, "Message")),
            listOf(SubjectContentChip(TemplateChipType.RuleName, "Rule Name")),
        ),
        settings = RuleSettings(
            canSendDelayedMessage = true, useWifiDataOnly = false, canSendInRoaming = false,
            schedule = RuleSchedule(1, RuleScheduleType.Include, listOf(RuleWeekdays(Weekdays.Monday, true)), RuleScheduleTime(false, "09:00", "17:00")),
            simPreference = SimPreference(null, "5550199"),
        ),
        status = RuleStatus.Active,
    )

    @Test
    fun ruleIsSavedReadBackWholeUpdatedAndDeleted() = runBlocking {
        val repository = appComponent().ruleRepository()
        // The returned row id is narrowed to Int to match Rule.id.
        val id = onIO { repository.addRule(advancedRule()) }.toInt()
        // Data class equality, so every nested value must survive storage; only the id differs
        // from the rule that was passed in.
        assertEquals(advancedRule().copy(id = id), repository.getRuleById(id).first())

        onIO { repository.updateRule(advancedRule().copy(id = id, name = "Bank 2", status = RuleStatus.Paused)) }
        // A single rule in the list shows that the update replaced the row instead of adding a
        // second one.
        assertEquals(listOf(advancedRule().copy(id = id, name = "Bank 2", status = RuleStatus.Paused)), repository.allRules.first())

        onIO { repository.deleteRuleById(id) }
        // A deleted id reads back as null, not as an error.
        assertNull(repository.getRuleById(id).first())
        assertTrue(repository.allRules.first().isEmpty())
    }

    @Test
    fun urlTargetIsFoundByItsId() = runBlocking {
        val repository = appComponent().uRLTargetRepository()
        // A first target that the update below must leave untouched, as the last assertion checks.
        val firstId = onIO { repository.addURLTarget(URLTarget(method = URLMethod.GET, hintName = "a", url = "http://a", body = "")) }
        val target = URLTarget(method = URLMethod.POST, hintName = "b", url = "http://b", body = "{\"m\":\"{message}\"}")
        val id = onIO { repository.addURLTarget(target) }
        assertEquals(target.copy(id = id), repository.findURLTargetByID(id).first())

        onIO { repository.updateURLTarget(target.copy(id = id, url = "http://c")) }
        assertEquals("http://c", repository.findURLTargetByID(id).first()?.url)
        assertEquals("http://a", repository.findURLTargetByID(firstId).first()?.url)
    }

    @Test
    fun pendingMessageIsQueuedAndRemoved() = runBlocking {
        val repository = appComponent().forwardMessageUseCase().pendingMessagesRepository
        val message = PendingMessage(
            receiversList = listOf(EmailReceiverPayload("me@example.com", ContactType.Email)), message = "text",
            subject = "subject", receivedDate = "today", senderDetail = "BANK", type = ForwardMessageType.LowBattery, ruleId = 3,
        )
        val id = onIO { repository.addPendingMessage(message) }.toInt()
        assertEquals(listOf(message.copy(id = id)), repository.allPendingMessages.first())

        onIO { repository.deletePendingMessage(id) }
        assertTrue(repository.allPendingMessages.first().isEmpty())
    }

    @Test
    fun phoneNotificationSettingsAreSavedAndRead() = runBlocking {
        // Built directly with the repository; the fields are set as the screen would set them, and
        // then savePhoneNotifications stores them.
        val viewModel = PhoneNotificationsViewModel(appComponent().phoneNotificationsRepository())
        viewModel.contactValue.value = "me@example.com"
        viewModel.contactType.value = ContactType.Email
        viewModel.canSendLowBattery.value = true
        savePhoneNotifications(viewModel)

        val saved = appComponent().phoneNotificationsRepository().phoneNotifications.first()
        // Id 0 and a single true flag: canSendLowBattery lands in the second boolean, which the
        // battery checks in the forwarding test also bear out.
        assertEquals(PhoneNotifications(0, false, true, false, false, PhoneNotificationsContact(ContactType.Email, "me@example.com")), saved)
    }

    @Test
    fun oldPreferencesMoveIntoUserPreferencesOnFirstOpen() = runBlocking {
        // The key-value store of an earlier version, written and closed before the app opens it.
        val job = SupervisorJob()
        // A DataStore on the file the old version used, with its own job so that it can be shut
        // down.
        val old = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            File(context.filesDir, "datastore/user_preferences.preferences_pb")
        }
        old.edit {
            it[booleanPreferencesKey("POLICY_CONFIRMATION")] = true
            it[booleanPreferencesKey("BEWARE_CONFIRMATION")] = true
            it[intPreferencesKey("TOTAL_COUNT")] = 42
            it[stringPreferencesKey("TODAY_COUNT")] = "2026-12-16,4"
        }
        // Cancelling the job closes that store, so only the repository's DataStore holds the file
        // when the repository opens it.
        job.cancelAndJoin()

        val repository = appComponent().userPreferencesRepository()
        // The first read is expected to carry the old keys over into the new fields.
        val migrated = repository.userPreferencesFlow.first()
        assertTrue(migrated.hasUserAcceptedPolicy && migrated.isUserAwareOfFraud)
        assertEquals(42, migrated.totalForwards)
        // The today counter is kept as the same string.
        assertEquals("2026-12-16,4", migrated.todayForwards)

        // Later updates change single fields and keep the migrated ones, as the
        // hasUserAcceptedPolicy check below shows.
        repository.updateTotalForwards(43)
        repository.updateVersionValidity(false)
        val updated = repository.userPreferencesFlow.first()
        assertEquals(43, updated.totalForwards)
        assertEquals(false, updated.isVersionValid)
        assertTrue(updated.hasUserAcceptedPolicy)
    }

    @Test
    fun messageAndSubjectAreRenderedFromTemplates() {
        val message = AdvanceRuleTemplateDefaultsKt.createDefaultMessageChips(AdvanceRuleTemplateDefaultsKt.defaultAvailableMessageChips)
        val subject = AdvanceRuleTemplateDefaultsKt.createDefaultSubjectChips(AdvanceRuleTemplateDefaultsKt.defaultAvailableSubjectChips)
        // The default message chips give sender, message and time lines, each value followed by a
        // space.
        assertEquals(
            "From: 123 \nhello \nReceived At: noon ",
            AdvanceRuleTemplateDefaultsKt.createMessageFromTemplate(message, context, "hello", "Rule 1", "noon", "123", ""),
        )
        assertEquals(
            "Forward SMS From: 123 ",
            AdvanceRuleTemplateDefaultsKt.createSubjectFromTemplate(subject, context, "Rule 1", "noon", "123", ""),
        )
        val custom = listOf(
            MessageContentChip(TemplateChipType.Text, "Rule: "), MessageContentChip(TemplateChipType.RuleName, "Rule Name"),
            MessageContentChip(TemplateChipType.SimDetail, "Sim Detail"),
        )
        // The SimDetail chip renders as "SIM: " plus the last argument, and Text chips are copied
        // as written.
        assertEquals("Rule: Rule 1 SIM: Airtel", AdvanceRuleTemplateDefaultsKt.createMessageFromTemplate(custom, context, "hello", "Rule 1", "noon", "123", "Airtel"))
    }
}
