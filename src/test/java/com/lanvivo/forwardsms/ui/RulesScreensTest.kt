/*
 * Exercises the rules screens of MainActivity under Robolectric: creating a basic rule, validation
 * messages, editing, pausing and resuming, deleting with confirmation, sending a test message, and
 * saving a URL target through its dialog. Rules are either typed in through the editor or seeded
 * straight into ruleRepository through onIO, and every check reads the repository back with
 * storedRules. The helpers wrap compose.eventually and waitForText because writes land on
 * background threads, so tests poll the repository or the screen instead of asserting right after
 * a click. setUp accepts the notices before any launch, and tearDown closes the activity and then
 * the databases.
 */
package com.lanvivo.forwardsms.ui

import android.content.Context
import android.os.Binder
import android.telephony.SmsManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.internal.telephony.ISms
import com.lanvivo.forwardsms.MainActivity
import com.lanvivo.forwardsms.acceptNotices
import com.lanvivo.forwardsms.eventually
import com.lanvivo.forwardsms.waitForText
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.appComponent
import com.lanvivo.forwardsms.closeDatabases
import com.lanvivo.forwardsms.models.*
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.onIO
import com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLTargetTemplate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * The basic rule editor, the rules list and the URL target dialog, driven through MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class RulesScreensTest {
    /**
     * The rule annotation is written out in full because the models import brings in a Rule data
     * class that would otherwise clash with it.
     */
    @get:org.junit.Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Fetched when the test instance is built, before setUp runs; every test seeds and reads
     * through this one repository.
     */
    private val rules = appComponent().ruleRepository()
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun setUp() = acceptNotices()

    @After
    fun tearDown() {
        scenario?.close()
        closeDatabases()
    }

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun openRulesList() {
        launch()
        // The list entry only appears once the dashboard has read its data, so it is awaited
        // before the click.
        waitForText("Show All Rules")
        compose.onNodeWithText("Show All Rules").performClick()
    }

    private fun openNewBasicRule() {
        launch()
        compose.onNodeWithText("Add Rule").performClick()
        compose.onNodeWithText("Create Basic Rule").performClick()
    }

    /**
     * Blocks on the flow's first emission, giving a snapshot of the stored rules at the moment of
     * the call.
     */
    private fun storedRules() = runBlocking { rules.allRules.first() }

    /**
     * The fixture has one SMS receiver, one sender that must match, and no templates or settings.
     * Tests copy it to build expected values, so the editor must save these same defaults for the
     * equality checks to hold.
     */
    private fun smsRule(status: RuleStatus = RuleStatus.Active) = Rule(
        name = "Bank", type = RuleType.Basic,
        receivers = ReceiversList(listOf(SMSReceiver("5550100")), emptyList(), emptyList(), emptyList()),
        senders = SendersList(listOf(Sender("BANK", SenderCondition.ShouldMatch))),
        templates = null, settings = null, status = status,
    )

    /**
     * addRule returns the new row id as a Long; it is narrowed to Int to match the id field used
     * in Rule.copy.
     */
    private fun seed(rule: Rule): Int = onIO { rules.addRule(rule) }.toInt()

    private fun eventually(check: () -> Boolean) = compose.eventually(check)

    private fun waitForText(text: String, present: Boolean = true) = compose.waitForText(text, present)

    /**
     * Polls until the stored rules satisfy check, because the list actions write asynchronously.
     */
    private fun waitForRules(check: (List<Rule>) -> Boolean) = eventually { check(storedRules()) }

    /**
     * Finds the editable node whose text equals text exactly; it fails if none or several match.
     */
    private fun field(text: String): SemanticsNodeInteraction = compose.onNode(hasSetTextAction() and hasText(text))

    /**
     * onNodeWithContentDescription fails if several options buttons exist, so this assumes a
     * single rule card on screen.
     */
    private fun openMenuItem(item: String) {
        compose.onNodeWithContentDescription("Show Rule Options").performClick()
        compose.onNodeWithText(item).performClick()
    }

    /**
     * Like openMenuItem, this assumes a single receiver row, since it takes the only options
     * button.
     */
    private fun chooseReceiverType(type: String) {
        compose.onNodeWithContentDescription("Show Receiver Options").performClick()
        compose.onNodeWithText(type).performClick()
    }

    @Test
    fun basicRuleTypedInIsSavedAndListed() {
        openNewBasicRule()
        waitForText("Rule 1")
        field("Rule 1").performTextReplacement("Bank")
        field("Enter phone number").performTextInput("5550100")
        // The sender field is found by its placeholder, which is read from resources.
        field(context.getString(R.string.sender_placeholder)).performTextInput("BANK")
        // The condition is changed through its current label; the stored sender ends up
        // ShouldNotMatch, as asserted below.
        compose.onNodeWithText("Should Match").performClick()
        compose.onNodeWithText("Should Not Match").performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()

        // The summary sentence shows that the save finished, that the list is displayed, and that
        // the condition is rendered as "not".
        waitForText("Forward SMS from not BANK to 5550100")
        compose.onNodeWithText("Bank").assertExists()
        val rule = storedRules().single()
        // The stored rule must equal the fixture except for its database-assigned id and the
        // flipped sender condition, so any extra field the editor sets makes this fail.
        assertEquals(
            smsRule().copy(id = rule.id, senders = SendersList(listOf(Sender("BANK", SenderCondition.ShouldNotMatch)))),
            rule,
        )
    }

    @Test
    fun emptyNameAndBadEmailShowTheirMessagesAndSaveNothing() {
        openNewBasicRule()
        waitForText("Rule 1")
        field("Rule 1").performTextReplacement("")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // The empty-name error comes as a dialog, which is closed with OK before the next attempt.
        compose.onNodeWithText(context.getString(R.string.rule_name_error)).assertExists()
        compose.onNodeWithText("OK").performClick()

        // With the name cleared, the field shows its placeholder, so it is now found by that text.
        field(context.getString(R.string.rule_name_placeholder)).performTextInput("Mail")
        chooseReceiverType("Email")
        // This address is rejected by the email check, which the error below confirms.
        field("Enter email address").performTextInput("me@example")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.receiver_email_error)).assertExists()
        compose.onNodeWithText("OK").performClick()
        // Pending work is allowed to settle before the repository is read; nothing was seeded, so
        // it must still be empty.
        compose.waitForIdle()
        assertTrue(storedRules().isEmpty())
    }

    @Test
    fun editChangesTheStoredRuleAndKeepsItsStatus() {
        // Seeded as Paused to prove that updating keeps the status rather than resetting it.
        val id = seed(smsRule(RuleStatus.Paused))
        openRulesList()
        waitForText("Bank")
        openMenuItem("Edit")
        waitForText("5550100")
        // The receiver field is located by its current number and replaced in place.
        field("5550100").performTextReplacement("5550111")
        compose.onNodeWithText("Update").performScrollTo().performClick()

        // The check waits for the new number specifically; the old rule is already stored, so a
        // plain non-empty check would pass at once.
        waitForRules { it.singleOrNull()?.receivers?.smsReceivers == listOf(SMSReceiver("5550111")) }
        // Only the receiver differs from the seed; the id and the Paused status are unchanged.
        assertEquals(smsRule(RuleStatus.Paused).copy(id = id, receivers = ReceiversList(listOf(SMSReceiver("5550111")), emptyList(), emptyList(), emptyList())), storedRules().single())
    }

    @Test
    fun pauseAndStartChangeTheStatus() {
        seed(smsRule())
        openRulesList()
        waitForText("Bank")
        // The options menu offers Pause for an active rule and Start for a paused one; the
        // "Paused" label on the card follows the stored status.
        openMenuItem("Pause")
        waitForRules { it.single().status == RuleStatus.Paused }
        waitForText("Paused")

        openMenuItem("Start")
        waitForRules { it.single().status == RuleStatus.Active }
        waitForText("Paused", present = false)
    }

    @Test
    fun deleteRemovesTheRuleOnlyAfterConfirming() {
        seed(smsRule())
        openRulesList()
        waitForText("Bank")
        openMenuItem("Delete")
        // Cancel must keep the rule; waitForIdle lets any write settle before the count is taken.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertEquals(1, storedRules().size)

        openMenuItem("Delete")
        // The confirming button is found by its resource label, separate from the "Delete" menu
        // entry clicked before.
        compose.onNodeWithText(context.getString(R.string.delete_label)).performClick()
        waitForRules { it.isEmpty() }
        waitForText("Bank", present = false)
    }

    @Test
    fun testingARuleSendsThroughItsReceiversOnlyForAMatchingSender() {
        // The phone's SMS service, which Robolectric lacks (SmsManager.divideMessage asks it).
        ShadowServiceManager.addBinderService("isms", ISms::class.java, object : ISms.Default() {
            override fun asBinder() = Binder()
        })
        seed(smsRule())
        openRulesList()
        waitForText("Bank")
        openMenuItem("Test")
        // The first send uses the sender already filled into the test dialog, which does not match
        // BANK, so no SMS may go out.
        compose.onNodeWithText("Send").performClick()
        waitForText("does not match")
        // This shadow is the one the later send is checked against; null params here prove nothing
        // was sent.
        val sms = shadowOf(SmsManager.getDefault())
        assertNull(sms.lastSentMultipartTextMessageParams)

        // A sender containing BANK is accepted as a match for the rule's sender.
        field("1234567890").performTextReplacement("BANK-ALERTS")
        compose.onNodeWithText("Send").performClick()
        waitForText(context.getString(R.string.test_success_msg))
        assertEquals("5550100", sms.lastSentMultipartTextMessageParams.destinationAddress)
        // The parts are joined because a message may have been split into several parts.
        assertTrue(sms.lastSentMultipartTextMessageParams.parts.joinToString("").contains("This is a sample message"))
    }

    @Test
    fun urlTargetIsSavedThroughTheDialogAndTheReceiverHoldsItsId() {
        openNewBasicRule()
        waitForText("Rule 1")
        chooseReceiverType("URL")
        compose.onNodeWithContentDescription("Edit URL target 0").performClick()
        // The first editable field inside the dialog is the URL.
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextInput("https://example.com/hook")
        compose.onNodeWithText("Templates").performClick()
        // The MessageOnly template supplies the body that the stored target is expected to hold.
        compose.onNodeWithText(URLTargetTemplate.MessageOnly.label).performClick()
        compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performScrollTo().performClick()
        // The target is listed with a label made of its method and its URL without the scheme.
        waitForText("POST: example.com/hook")
        // The receiver takes the target's id once the target is stored.
        eventually {
            // Target id 1 is the first row in the fresh database. Waiting for both the closed
            // dialog and the stored row keeps the rule from being saved before the receiver holds
            // the id.
            compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() &&
                runBlocking { appComponent().uRLTargetRepository().findURLTargetByID(1).first() } != null
        }
        // With the dialog gone, this Save is the rule editor's own.
        compose.onNodeWithText("Save").performScrollTo().performClick()

        waitForRules { it.isNotEmpty() }
        val receiver = storedRules().single().receivers.urlReceivers.single()
        // The receiver's value holds the target id as text; it is converted back to look the
        // target up.
        val target = runBlocking { appComponent().uRLTargetRepository().findURLTargetByID(receiver.value.toLong()).first() }
        assertEquals(
            URLTarget(receiver.value.toLong(), URLMethod.POST, "POST: example.com/hook", "https://example.com/hook", URLTargetTemplate.MessageOnly.body),
            target,
        )
    }
}
