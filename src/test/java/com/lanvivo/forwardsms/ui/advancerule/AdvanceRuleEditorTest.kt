/*
 * Drives the advanced rule editor of MainActivity step by step through receivers, senders, message
 * template, a further step and settings, and checks the Rule stored in ruleRepository. Helpers
 * address nodes by index, taking the nth text field or the nth node with a text, because each step
 * shows several similar fields and labels; the order on screen is therefore part of what the tests
 * rely on. Time pickers are platform TimePickerDialogs driven through ShadowDialog, SIMs come from
 * ShadowSubscriptionManager, and the URL test runs a local HttpServer to catch the forwarded SMS.
 * setUp writes preferences accepting the notices before any launch, and tearDown closes the
 * activity and then the databases.
 */
package com.lanvivo.forwardsms.ui.advancerule

import android.Manifest
import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.telephony.SubscriptionManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanvivo.forwardsms.MainActivity
import com.lanvivo.forwardsms.appComponent
import com.lanvivo.forwardsms.closeDatabases
import com.lanvivo.forwardsms.deliverSms
import com.lanvivo.forwardsms.models.*
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager

/**
 * The advanced rule editor driven through MainActivity, as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceRuleEditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<MainActivity>? = null
    /**
     * Fetched when the test instance is built and shared by the test for reading back rules.
     */
    private val rules = appComponent().ruleRepository()

    /**
     * Writing these preferences before launch makes MainActivity start on the dashboard with the
     * notices already accepted.
     */
    @Before
    fun setUp() = runBlocking {
        appComponent().userPreferencesRepository()
            .updateUserPreferences(UserPreferences(isUserAwareOfFraud = true, hasUserAcceptedPolicy = true))
    }

    @After
    fun tearDown() {
        scenario?.close()
        closeDatabases()
    }

    // The preferences and rules are read on background threads; the screens follow them.
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openNewRule() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // "Add Rule" appearing marks the dashboard as loaded.
        waitForText("Add Rule")
        click("Add Rule")
        click("Create Advanced Rule")
    }

    /**
     * Reads allRules on an IO thread and returns its first emission, a snapshot at call time.
     */
    private fun storedRules() = runBlocking(Dispatchers.IO) { rules.allRules.first() }

    /**
     * The index picks among nodes with the same text, such as the two "S" and two "T" weekday
     * buttons.
     */
    private fun click(text: String, index: Int = 0) = compose.onAllNodesWithText(text)[index].performClick()

    /**
     * The index counts all editable nodes on screen at call time, so it shifts as receiver rows
     * are added or the step changes.
     */
    private fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    private fun next() = click("Next")

    /**
     * The row selects which receiver's options button is used, counting from 0 in screen order.
     */
    private fun chooseType(row: Int, type: String) {
        compose.onAllNodesWithContentDescription("Show Receiver Options")[row].performClick()
        click(type)
    }

    /**
     * The button opens a platform TimePickerDialog, fetched as the latest dialog; updateTime plus
     * the positive button mimic the user's choice, and waitForIdle lets the compose screen pick up
     * the result.
     */
    private fun pickTime(button: String, hour: Int, minute: Int) {
        compose.onNodeWithContentDescription(button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    // A screen tall enough for the settings step.
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun advancedRuleIsSavedThroughTheStepsAndLoadedBackIntoThemForUpdate() {
        // A phone with two SIMs whose state the app may read.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Two subscriptions, ids 1 and 2, each named "SIM <id>" with its own number; the settings
        // step lists a SIM by name and number, as the later click on SIM 2 shows.
        val sims = listOf(1 to "5550001", 2 to "5550002").map { (id, number) ->
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(id).setDisplayName("SIM $id").setNumber(number).buildSubscriptionInfo()
        }
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(sims)
        openNewRule()

        // On the receivers step, field 0 is the first receiver's SMS number.
        field(0).performTextInput("5550100")
        // Adding a receiver creates row 1, which is switched to Email; its text field then has
        // index 1.
        click("Add Receiver")
        chooseType(1, "Email")
        field(1).performTextInput("me@example.com")
        next()
        // The condition is switched through its current label, so the stored sender becomes
        // ShouldNotMatch.
        click("Should Match")
        click("Should Not Match")
        // On the senders step, field 0 is the sender pattern.
        field(0).performTextInput("ADS")
        next()
        // The message template loses the time and gains a text of its own.
        click("Time")
        // The typed text becomes a Text chip at the end of the message template, as the expected
        // templates show.
        field(0).performTextInput("Forwarded by the rule")
        compose.onNodeWithContentDescription("Add").performClick()
        next()
        next()
        // The name field is prefilled, so it is cleared before typing.
        field(0).performTextClearance()
        field(0).performTextInput("Bank")
        // All days start selected; toggling S, T, W, the second T and the second S leaves only
        // Monday and Friday, matching days below.
        listOf("S" to 0, "T" to 0, "W" to 0, "T" to 1, "S" to 1).forEach { (day, index) -> click(day, index) }
        // Turning off All Day lets the chosen times apply, stored as RuleScheduleTime(false,
        // "09:00", "17:30").
        click("All Day")
        pickTime("Start Time", 9, 0)
        pickTime("End Time", 17, 30)
        click("Use Wi-Fi only")
        // Choosing SIM 2 here is stored as the senderNumber of the SIM preference, with
        // receiverNumber left empty.
        click("SIM 2 5550002")
        // Leaving the settings and coming back keeps them, and lists each SIM once per choice.
        click("Back")
        next()
        compose.onAllNodesWithText("SIM 2 5550002").assertCountEquals(2)
        click("Save")
        // The save runs asynchronously, so the repository is polled for up to 10 seconds.
        compose.waitUntil(10_000) { storedRules().isNotEmpty() }

        val stored = storedRules().single()
        // One entry per Weekdays value, in that order, true only for Monday and Friday.
        val days = Weekdays.values().map { RuleWeekdays(it, it == Weekdays.Monday || it == Weekdays.Friday) }
        // Delayed sending and roaming are expected true although the test never touches them. The
        // schedule count is copied from the stored rule, so its value is not fixed by this test.
        val expected = Rule(
            id = stored.id, name = "Bank", type = RuleType.Advanced,
            receivers = ReceiversList(listOf(SMSReceiver("5550100")), listOf(EmailReceiver("me@example.com")), emptyList(), emptyList()),
            senders = SendersList(listOf(Sender("ADS", SenderCondition.ShouldNotMatch))),
            templates = RuleTemplates(
                listOf(
                    MessageContentChip(TemplateChipType.Sender, "Sender"), MessageContentChip(TemplateChipType.NewLine, "New Line"),
                    MessageContentChip(TemplateChipType.ActualMessage, "Message"), MessageContentChip(TemplateChipType.NewLine, "New Line"),
                    MessageContentChip(TemplateChipType.Text, "Forwarded by the rule"),
                ),
                listOf(SubjectContentChip(TemplateChipType.AppName, "App Name"), SubjectContentChip(TemplateChipType.Sender, "Sender")),
            ),
            settings = RuleSettings(
                canSendDelayedMessage = true, useWifiDataOnly = true, canSendInRoaming = true,
                schedule = RuleSchedule(stored.settings!!.schedule.count, RuleScheduleType.Include, days, RuleScheduleTime(false, "09:00", "17:30")),
                simPreference = SimPreference(receiverNumber = "", senderNumber = "5550002"),
            ),
            status = RuleStatus.Active,
        )
        assertEquals(expected, stored)

        // Editing shows the stored rule in every step; updating it unchanged stores the same rule.
        waitForText("Bank")
        // This assumes the list holds a single rule card, so there is only one options button.
        compose.onNodeWithContentDescription("Show Rule Options").performClick()
        click("Edit")
        // The email receiver appearing shows that the editor loaded the stored rule.
        waitForText("me@example.com")
        next()
        compose.onNodeWithText("Should Not Match").assertExists()
        next()
        compose.onNodeWithText("Forwarded by the rule").assertExists()
        next()
        next()
        compose.onNodeWithText("Bank").assertExists()
        // substring is used because the time row holds more text around the start time.
        compose.onNodeWithText("Start 09:00", substring = true).assertExists()
        click("Update")
        waitForText("Bank")
        // The whole list must equal the expected rule: updating kept the same id and added no
        // second rule.
        assertEquals(listOf(expected), storedRules())
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun ruleWithoutReceiverOrWeekdayShowsWhyAndIsNotSaved() {
        openNewRule()
        // Moving on without any receiver is refused with a dialog.
        next()
        compose.onNode(hasText("Please add at least one receiver") and hasAnyAncestor(isDialog())).assertExists()
        click("OK")
        field(0).performTextInput("5550100")
        // Four steps forward reach the settings step.
        repeat(4) { next() }
        // Clicking all seven days clears a selection that starts with every day on, leaving none.
        listOf("S" to 0, "M" to 0, "T" to 0, "W" to 0, "T" to 1, "F" to 0, "S" to 1).forEach { (day, index) -> click(day, index) }
        // The missing-day message shows inline first; Save then repeats it in a dialog and stores
        // nothing.
        compose.onNodeWithText("Please select at least one day").assertExists()
        click("Save")
        compose.onNode(hasText("Please select at least one day") and hasAnyAncestor(isDialog())).assertExists()
        assertTrue(storedRules().isEmpty())
    }

    @Test
    fun urlTargetSetUpInTheEditorReceivesTheForwardedSms() {
        // Port 0 lets the system pick a free port, which is read back through hook.address.port.
        val hook = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val requests = LinkedBlockingQueue<String>()
        // The handler records the method and the body, answers 200 with no body (-1), closes the
        // exchange, and only then queues the request so the test thread can take it.
        hook.createContext("/hook") {
            val request = it.requestMethod + " " + String(it.requestBody.readAllBytes())
            it.sendResponseHeaders(200, -1)
            it.close()
            requests.add(request)
        }
        hook.start()
        try {
            openNewRule()
            chooseType(0, "URL")
            compose.onNodeWithContentDescription("Edit URL target 0").performClick()
            val dialogField = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))
            dialogField[0].performTextInput("http://localhost:${hook.address.port}/hook")
            // The second dialog field is the body, with a {message} placeholder that the forward
            // fills in.
            dialogField[1].performTextInput("{\"text\":\"{message}\"}")
            compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performScrollTo().performClick()
            waitForText("POST: localhost:${hook.address.port}/hook")
            // The URL target dialog must be closed before the editor steps go on.
            compose.waitUntil(10_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
            // The receiver takes the target's id once the target is stored.
            val targets = appComponent().uRLTargetRepository()
            // Target id 1 is the first row in the fresh database.
            compose.waitUntil(10_000) { runBlocking { targets.findURLTargetByID(1).first() } != null }
            compose.waitForIdle()
            // Four Nexts reach the settings step, where the Save button is.
            repeat(4) { next() }
            waitForText("Save")
            click("Save")
            compose.waitUntil(10_000) { storedRules().isNotEmpty() }

            deliverSms("+15551234567", "Your code is 1234")
            var request: String? = null
            compose.waitUntil(10_000) {
                // Each poll idles the main looper so that main-thread work of the forward can
                // advance, then waits up to 50 ms for a request.
                shadowOf(Looper.getMainLooper()).idle()
                request = requests.poll(50, TimeUnit.MILLISECONDS)
                request != null
            }
            // The placeholder expands to the sender, the message and a received time, separated by
            // escaped newlines in the JSON; the request is the assertion message, so a failure
            // shows the actual body.
            assertTrue(request, request!!.startsWith("POST {\"text\":\"From: +15551234567 \\nYour code is 1234 \\nReceived At: "))
            // Counting is the last step of the forward; nothing of it may outlive the test.
            val preferences = appComponent().userPreferencesRepository()
            // The counter moves from 0 to 1 for this single forwarded SMS.
            compose.waitUntil(10_000) { runBlocking { preferences.userPreferencesFlow.first().totalForwards == 1 } }
        } finally {
            // An argument of 0 stops the server without waiting for open exchanges.
            hook.stop(0)
        }
    }
}
