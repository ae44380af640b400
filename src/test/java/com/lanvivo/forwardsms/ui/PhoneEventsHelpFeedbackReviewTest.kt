/*
 * Drives MainActivity under Robolectric through four user flows and checks what each one leaves
 * behind. Missed-call alerts are saved, then fired by a simulated call that rings and goes idle.
 * Feedback is posted to a local BackendServer that writes it into a temporary folder. Each help
 * guide is opened and closed, and the review prompt is dismissed with "Later". Every test launches
 * its own ActivityScenario into the shared scenario field so that tearDown can close it before
 * closeDatabases runs. Repositories come from appComponent() and are read with runBlocking on
 * their flow's first value, polled through eventually because the screens save on background
 * threads.
 */
package com.lanvivo.forwardsms.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.lanvivo.forwardsms.MainActivity
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.acceptNotices
import com.lanvivo.forwardsms.appComponent
import com.lanvivo.forwardsms.closeDatabases
import com.lanvivo.forwardsms.eventually
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.models.UserPreferences
import com.lanvivo.forwardsms.services.AlwaysOnService
import com.lanvivo.forwardsms.ui.review.ReviewStage
import com.lanvivo.forwardsms.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager

/**
 * The phone-event settings, help, feedback and the review prompt, driven through MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneEventsHelpFeedbackReviewTest {
    /**
     * This rule attaches to no activity of its own; the compose content it inspects comes from the
     * MainActivity each test launches through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh directory per test; the feedback test hands its path to BackendServer and then
     * expects exactly one file in it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Stays null in any test that never launches the activity, hence the safe call in tearDown.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * The order matters: the activity, which reads the databases, is closed before closeDatabases
     * shuts them.
     */
    @After
    fun tearDown() {
        scenario?.close()
        closeDatabases()
    }

    /**
     * "Total Forwards" is awaited as the sign that the dashboard has loaded before the drawer is
     * opened; the screen argument must equal the drawer label exactly, since onNodeWithText
     * matches whole text.
     */
    private fun openFromDrawer(screen: String) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Total Forwards")
        compose.onNodeWithContentDescription("Dashboard Menu").performClick()
        compose.onNodeWithText(screen).performClick()
    }

    @Test
    fun missedCallAlertsSwitchedOnWithAContactReachThatContact() {
        acceptNotices()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        openFromDrawer("Phone Notifications")
        compose.waitForText("Missed call")
        // The first toggleable node is taken as the missed-call switch; if the switches were
        // reordered, the assertion on canSendLowBattery below would catch the wrong one being
        // turned on.
        compose.onAllNodes(isToggleable())[0].performClick()
        // onNode fails if more than one editable field matches, so this relies on the screen
        // having a single text field.
        compose.onNode(hasSetTextAction()).performTextInput("5550100")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        val repository = appComponent().phoneNotificationsRepository()
        // The save is asynchronous, so the flow is polled until a record exists; only then is it
        // read again with !!.
        compose.eventually { runBlocking { repository.phoneNotifications.first() } != null }
        val saved = runBlocking { repository.phoneNotifications.first() }!!
        assertTrue(saved.canSendMissedCall && !saved.canSendLowBattery)
        // Type and value are compared as one Pair so a mismatch reports both at once.
        assertEquals(ContactType.SMS to "5550100", saved.contact.type to saved.contact.value)

        // Subscription 1 is made the default so the SMS manager shadow fetched below for that id
        // is the one the alert is sent through.
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        // The service is created and started so that it is running when the phone-state broadcasts
        // arrive.
        Robolectric.buildService(AlwaysOnService::class.java).create().startCommand(0, 1)
        // Ringing followed directly by idle, with no off-hook state in between, is an unanswered
        // call from the given number.
        for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)) {
            app.sendBroadcast(
                Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15559876"),
            )
        }
        val sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1))
        // lastSentMultipartTextMessageParams stays null until a send happens, so the poll ends at
        // the first SMS.
        compose.eventually { sms.lastSentMultipartTextMessageParams != null }
        assertEquals("5550100", sms.lastSentMultipartTextMessageParams.destinationAddress)
    }

    @Test
    fun feedbackWithEmailAndMessageReachesTheBackendWithTheLog() {
        // The server writes each feedback it receives into folder.root, which is why single()
        // below expects exactly one file there.
        val backend = BackendServer(8089, folder.root.toPath(), 1).start()
        try {
            acceptNotices()
            openFromDrawer("Feedback")
            compose.onNode(hasSetTextAction() and hasText("Your email", substring = true)).performTextInput("me@example.com")
            compose.onNode(hasSetTextAction() and hasText("Message", substring = true)).performTextReplacement("The app works")
            compose.onNodeWithText("Send").performClick()
            // The confirmation text is looked up from resources, so the test follows whatever the
            // app shows after a send with an email.
            compose.waitForText(app.getString(R.string.feedback_send_with_email_message))
            val feedback = folder.root.listFiles()!!.single().readText()
            // The stored text starts with a "From:" line, a blank line, the message, another blank
            // line and a "Logs:" section.
            assertTrue(feedback.startsWith("From: me@example.com\n\nThe app works\n\nLogs:"))
            // The file logger the application plants writes what MainActivity logs at start.
            assertTrue(feedback.contains("App Launched"))
        } finally {
            // Stopping in finally releases the port even when an assertion fails, so later tests
            // can bind it.
            backend.stop()
        }
    }

    @Test
    fun helpListOpensEachGuide() {
        acceptNotices()
        openFromDrawer("Help")
        // Titles are read from string resources so the clicks follow the displayed text.
        for (title in listOf(
            R.string.battery_optimization_guide_title, R.string.auto_start_guide_title, R.string.rcs_messages_guide_title,
            R.string.enable_notifications_guide_title, R.string.set_up_telegram_guide_title,
        ).map(app::getString)) {
            compose.onNodeWithText(title).performClick()
            // assertExists fails at once if the guide opened without its Close button.
            compose.onNodeWithContentDescription("Close").assertExists().performClick()
            // The loop waits until the guide is gone, so the next title is clicked on the list
            // rather than on a closing guide.
            compose.waitForText("Close", present = false)
        }
        compose.onNodeWithText("Don't kill my app!").assertDoesNotExist()
    }

    @Test
    fun reviewPromptAppearsOnceTheForwardsPassAStage() {
        // The preferences are written before launch, so MainActivity starts with the notices
        // accepted and 21 forwards counted, which is enough to show the review prompt.
        runBlocking {
            appComponent().userPreferencesRepository()
                .updateUserPreferences(UserPreferences(isUserAwareOfFraud = true, hasUserAcceptedPolicy = true, totalForwards = 21))
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Enjoying Forward SMS?")
        compose.onNodeWithText("Later").performClick()
        val preferences = appComponent().userPreferencesRepository()
        // The choice is stored asynchronously; hasUserApprovedForReview turning false, not merely
        // non-null, shows "Later" was recorded.
        compose.eventually { runBlocking { preferences.userPreferencesFlow.first().hasUserApprovedForReview == false } }
        // Dismissing with "Later" moves the review on to STAGE_2.
        assertEquals(ReviewStage.STAGE_2, runBlocking { preferences.userPreferencesFlow.first().review.reviewStage })
        compose.waitForText("Enjoying Forward SMS?", present = false)
    }
}
