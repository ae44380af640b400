/*
 * Robolectric tests that launch MainActivity with seeded user preferences and check which screen
 * appears: the privacy policy, the fraud notice with its countdown, or the dashboard with its
 * counters, rules and version notice. Each test seeds the preferences through the app's repository
 * before launch. It then taps and waits until the stored preferences or the composed text show the
 * result, because both change off the main thread. tearDown closes the databases so that rules
 * added in one test don't reach the next.
 */
package com.lanvivo.forwardsms

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.lanvivo.forwardsms.models.*
import com.lanvivo.forwardsms.services.AlwaysOnService
import com.lanvivo.forwardsms.utils.formatTodayForwards
import com.lanvivo.forwardsms.utils.getTodayFormattedDate
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app started as Android starts it (application, then MainActivity) and driven by taps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application instance the app runs in; its shadow records the services and activities it
     * starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both notices are accepted, so launch goes straight to the dashboard.
     */
    private val accepted = UserPreferences(isUserAwareOfFraud = true, hasUserAcceptedPolicy = true)

    @After
    fun tearDown() = closeDatabases()

    /**
     * Must run before launch, so that MainActivity reads these values on its first load.
     */
    private fun seed(preferences: UserPreferences) =
        runBlocking { appComponent().userPreferencesRepository().updateUserPreferences(preferences) }

    /**
     * Takes the current value of the preferences flow, blocking the test thread.
     */
    private fun stored() = runBlocking { appComponent().userPreferencesRepository().userPreferencesFlow.first() }

    private fun launch(): Activity {
        lateinit var activity: Activity
        // onActivity runs the block synchronously with the created activity, so the lateinit is
        // set before it is returned.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // The content view has children only once setContent has run; until then no compose node
        // can be found.
        settleUntil { activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0 }
        return activity
    }

    // The preferences are read and written on a background thread; the screens follow them.
    private fun settleUntil(done: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        // Up to 500 rounds of 10 ms, about 5 s. On timeout it only stops waiting, and the caller's
        // next assertion fails instead.
        for (i in 1..500) {
            main.idle()
            if (done()) break
            Thread.sleep(10)
        }
        // After the condition holds, a short pause and 100 ms of looper time let the recomposition
        // that follows the new value run.
        Thread.sleep(20)
        main.idleFor(Duration.ofMillis(100))
    }

    // The rules come from their database on a background thread.
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun firstStartShowsThePrivacyPolicyAndStartsTheService() {
        launch()
        compose.onNodeWithText("Privacy Policy and Data Security").assertIsDisplayed()
        // The service is started at launch, before the policy is accepted.
        assertEquals(AlwaysOnService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun acceptingThePolicyShowsTheFraudNotice() {
        launch()
        compose.onNodeWithText("Accept").performClick()
        // The fraud notice appears only once the new preferences flow back, so this waits for the
        // stored acceptance first.
        settleUntil { stored().hasUserAcceptedPolicy }
        compose.onNodeWithText("Beware of Fraud").assertIsDisplayed()
    }

    @Test
    fun decliningThePolicyClosesTheApp() {
        val activity = launch()
        compose.onNodeWithText("Decline").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proceedIsEnabledOnlyAfterTheCountdownAndLeadsToTheDashboard() {
        seed(UserPreferences(hasUserAcceptedPolicy = true))
        launch()
        // While the countdown runs, the button is found only by substring. After the idle an exact
        // match finds it, so the label text changes when the countdown ends.
        compose.onNodeWithText("Proceed", substring = true).assertIsNotEnabled()
        // Advances the main looper clock by 3 seconds without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.onNodeWithText("Proceed").assertIsEnabled().performClick()
        settleUntil { stored().isUserAwareOfFraud }
        compose.onNodeWithText("Total Forwards").assertIsDisplayed()
    }

    @Test
    fun rejectingTheFraudNoticeClosesTheApp() {
        seed(UserPreferences(hasUserAcceptedPolicy = true))
        val activity = launch()
        compose.onNodeWithText("Reject").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dashboardShowsTheStoredCountersRulesAndVersionNotice() {
        // Today's count is stored under today's date, so it reads as 7; isVersionValid is seeded
        // false to show the notice.
        seed(accepted.copy(totalForwards = 42, todayForwards = formatTodayForwards(getTodayFormattedDate(), 7), isVersionValid = false))
        // The rule is added off the main thread, which Room requires for this blocking call.
        onIO {
            appComponent().ruleRepository().addRule(
                Rule(name = "Bank", type = RuleType.Basic, receivers = ReceiversList(listOf(SMSReceiver("5550100")), listOf(), listOf(), listOf()),
                    senders = null, templates = null, settings = null, status = RuleStatus.Active)
            )
        }
        launch()
        compose.onNodeWithText("42").assertIsDisplayed()
        compose.onNodeWithText("7").assertIsDisplayed()
        // The rule counts load from their database after launch, so this waits instead of
        // asserting at once.
        waitForText("1 rules, 1 active")
        compose.onNodeWithText("Show All Rules").assertIsDisplayed()
        compose.onNodeWithText("This version of the app is no longer supported. Please update it.").assertIsDisplayed()
    }

    @Test
    fun backendRefusingThisVersionStoresItAndShowsTheNotice() {
        // A local backend on port 8089, given this build's version code plus one, which this test
        // expects to refuse the build.
        val backend = BackendServer(8089, Files.createTempDirectory("outbox"), BuildConfig.VERSION_CODE + 1).start()
        try {
            seed(accepted)
            launch()
            settleUntil { !stored().isVersionValid }
            assertFalse(stored().isVersionValid)
            // The backend's own text is shown, not the default string resource, because Version
            // uses a non-empty message in its place.
            waitForText("This version is no longer supported, please update the app")
        } finally {
            // Stopped even when the test fails, so that port 8089 is free for the next test that
            // starts a backend.
            backend.stop()
        }
    }

    @Test
    fun refusedSmsPermissionLeadsToTheAppSettings() {
        seed(accepted.copy(hasGrantedSMSPermission = false))
        launch()
        compose.onNodeWithText("Go to Settings").performClick()
        // The tap opens this app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // After the tap, the stored refusal is reset to null.
        settleUntil { stored().hasGrantedSMSPermission == null }
        assertNull(stored().hasGrantedSMSPermission)
    }

    @Test
    fun addButtonLeadsToTheRuleTypeChoiceAndBack() {
        seed(accepted)
        launch()
        // Waits for the empty-rules hint, so that the dashboard has loaded its rules before the
        // tap.
        waitForText("No rules exist. Click on")
        compose.onNodeWithText("Add Rule").performClick()
        compose.onNodeWithText("Select Rule Type").assertIsDisplayed()
        compose.onNodeWithText("Create Basic Rule").assertExists()
        compose.onNodeWithText("Create Advanced Rule").assertExists()
        // Back to the dashboard; its menu must then list the phone notifications entry.
        compose.onNodeWithContentDescription("Go to dashboard").performClick()
        compose.onNodeWithContentDescription("Dashboard Menu").performClick()
        compose.onNodeWithText("Phone Notifications").assertIsDisplayed()
    }
}
