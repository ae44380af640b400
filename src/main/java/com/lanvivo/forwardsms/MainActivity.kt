/*
 * Starts the app: the activity sets up Firebase and App Check, starts the always-on foreground
 * service, then picks the first screen from stored user preferences. Each time the preferences
 * change, the observer replaces the whole content: the privacy policy until it is accepted, then
 * the fraud warning until the user acknowledges it, and only then the app shell. ForwardSMSApp
 * keeps one nav controller shared by the top bar, the drawer and ForwardSMSHost, so the current
 * route decides the top bar and whether the drawer can be swiped open. ForwardSMSHost maps each
 * route to its screen, and the two rule editors take an optional rule id as a query argument.
 */
package com.lanvivo.forwardsms

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.lanvivo.forwardsms.services.AlwaysOnService
import com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleLanding
import com.lanvivo.forwardsms.ui.basicrule.BasicRuleLanding
import com.lanvivo.forwardsms.ui.review.AppReview
import com.lanvivo.forwardsms.ui.review.AppReviewViewModel
import com.lanvivo.forwardsms.ui.ruleSelection.RuleSelection
import com.lanvivo.forwardsms.ui.ruleslist.RulesList
import com.lanvivo.forwardsms.ui.theme.ForwardSMSTheme
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned in onCreate before the preferences are observed, so the observer never sees it
     * uninitialized.
     */
    private lateinit var userPrefViewModel: UserPreferencesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("\n******\n******\n******\n  App Launched \n******\n******\n******\n")
        // ViewModelProvider(this) scopes the view model to the activity, so it survives
        // configuration changes.
        userPrefViewModel = ViewModelProvider(this).get(UserPreferencesViewModel::class.java)
        val appReviewViewModel = ViewModelProvider(this).get(AppReviewViewModel::class.java)
        // The default FirebaseApp must exist before FirebaseAppCheck.getInstance is called just
        // below.
        FirebaseApp.initializeApp(this)
        FirebaseAppCheck.getInstance().also { firebaseAppCheck ->
            // Check if the app is in debug mode
            if ((applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // Disable Firebase analytics in debug mode
                FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(false)

                // Disable Crashlytics in debug mode
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)

                // Disable Firebase Performance Monitoring in debug mode
                FirebasePerformance.getInstance().isPerformanceCollectionEnabled = false

                // The debug provider lets debuggable builds get App Check tokens without Play
                // Integrity attestation.
                firebaseAppCheck.installAppCheckProviderFactory(
                    DebugAppCheckProviderFactory.getInstance(),
                )
                Timber.v("initializing debug")
            } else {
                Timber.v("initializing release")

                // Release builds attest through Play Integrity.
                firebaseAppCheck.installAppCheckProviderFactory(
                    PlayIntegrityAppCheckProviderFactory.getInstance(),
                )
            }
        }
        // The service registers the phone-event receivers and keeps forwarding while the app is
        // closed.
        ContextCompat.startForegroundService(this, Intent(this, AlwaysOnService::class.java))
        // The observer is tied to this activity's lifecycle, and each new preferences value calls
        // setContent again, replacing the previous composition.
        userPrefViewModel.userPreferences.observe(
            this,
            { state ->
                if (state.hasUserAcceptedPolicy) {
                    setContent {
                        ForwardSMSTheme {
                            if (state.isUserAwareOfFraud) {
                                ForwardSMSApp(this)
                            } else {
                                // Both gating screens get finishAndRemoveTask, which closes the
                                // activity and removes its task from recents.
                                Beware({ finishAndRemoveTask() })
                            }
                        }
                    }
                } else {
                    setContent {
                        ForwardSMSTheme {
                            PrivacyPolicy({ finishAndRemoveTask() })
                        }
                    }
                }
            },
        )
    }
}

/**
 * The app shell: top bar, drawer of the drawer screens, and the nav host. The activity is kept for
 * the review prompt, which launches its flow from it.
 */
@Composable
fun ForwardSMSApp(activity: AppCompatActivity) {
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // backStackEntry is state, so currentScreen is recomputed and the scaffold recomposes on every
    // navigation.
    val currentScreen = ForwardSMSScreen.fromRoute(backStackEntry?.destination?.route)
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            BewareScreenContent(currentScreen, scope, scaffoldState, navController, 2)
                .invoke(currentComposer, 0)
        },
        drawerGesturesEnabled = currentScreen.showInDrawer,
        drawerContent = {
            Text(
                stringResource(R.string.app_name),
                modifier = Modifier.padding(15.dp),
                style = MaterialTheme.typography.h6
            )
            Divider()
            ForwardSMSScreen.values().filter { it.showInDrawer }.forEach { screen ->
                Text(
                    screen.routeName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Closing the drawer is a suspend call, so it is launched in the
                            // composition scope and navigation proceeds without waiting for it.
                            scope.launch { scaffoldState.drawerState.close() }
                            // popUpTo keeps Dashboard at the bottom and drops the rest, and
                            // launchSingleTop avoids a second copy of the screen already on top;
                            // from Dashboard, Help, choosing Feedback leaves Dashboard, Feedback,
                            // and back returns to Dashboard.
                            navController.navigate(screen.routeName) {
                                popUpTo(ForwardSMSScreen.Dashboard.routeName)
                                launchSingleTop = true
                            }
                        }
                        .padding(15.dp)
                )
            }
        }
    ) { innerPadding ->
        ForwardSMSHost(navController, Modifier.padding(innerPadding))
    }
    // The review prompt is composed beside the scaffold, not inside it, so it shows whatever
    // screen is current.
    AppReview(activity)
}

@Composable
fun ForwardSMSHost(navController: NavHostController, modifier: Modifier = Modifier) {
    // The nav graph is built once per controller, and Dashboard is the root that the drawer and
    // the rule editors pop back to.
    NavHost(navController, startDestination = ForwardSMSScreen.Dashboard.routeName, modifier = modifier) {
        composable(ForwardSMSScreen.Dashboard.routeName) {
            // The add button passes Unit and leads to the rule type choice; "Show All Rules"
            // passes the rules list screen.
            DashboardView { destination ->
                navController.navigate((destination as? ForwardSMSScreen ?: ForwardSMSScreen.RuleSelection).routeName)
            }
        }
        composable(ForwardSMSScreen.RuleSelection.routeName) {
            // RuleSelection must pass a ForwardSMSScreen or the cast throws. The bare route name
            // still matches the rule editor routes because their ruleId argument is nullable, so a
            // new rule opens with a null id.
            RuleSelection { destination -> navController.navigate((destination as ForwardSMSScreen).routeName) }
        }
        // A saved rule leads to the rules list, with the editor and the rule type choice taken off
        // the back stack.
        composable(
            "${ForwardSMSScreen.BasicRule.routeName}?ruleId={ruleId}",
            arguments = listOf(navArgument("ruleId") { type = NavType.StringType; nullable = true })
        ) { entry ->
            BasicRuleLanding(entry.arguments?.getString("ruleId")?.toIntOrNull()) {
                // Popping up to Dashboard (not inclusive) turns Dashboard, RuleSelection,
                // BasicRule into Dashboard, Rules.
                navController.navigate(ForwardSMSScreen.Rules.routeName) { popUpTo(ForwardSMSScreen.Dashboard.routeName) }
            }
        }
        // A missing or non-numeric ruleId reaches the editor as null through toIntOrNull.
        composable(
            "${ForwardSMSScreen.AdvanceRule.routeName}?ruleId={ruleId}",
            arguments = listOf(navArgument("ruleId") { type = NavType.StringType; nullable = true })
        ) { entry ->
            AdvanceRuleLanding(entry.arguments?.getString("ruleId")?.toIntOrNull()) {
                // Opened from the rules list, the stack Dashboard, Rules, AdvanceRule also becomes
                // Dashboard, Rules, so no duplicate list is left behind.
                navController.navigate(ForwardSMSScreen.Rules.routeName) { popUpTo(ForwardSMSScreen.Dashboard.routeName) }
            }
        }
        composable(ForwardSMSScreen.Rules.routeName) {
            // The first callback opens the basic editor and the second the advanced one; an id of
            // 7 becomes "?ruleId=7" and is read back as the string "7", then the Int 7.
            RulesList(
                { id -> navController.navigate("${ForwardSMSScreen.BasicRule.routeName}?ruleId=$id") },
                { id -> navController.navigate("${ForwardSMSScreen.AdvanceRule.routeName}?ruleId=$id") }
            )
        }
        composable(ForwardSMSScreen.PhoneNotifications.routeName) { PhoneNotifications() }
        // Help and Feedback pass ready-made composable content values instead of lambdas written
        // here.
        composable(ForwardSMSScreen.Help.routeName, content = HelpScreenContent)
        composable(ForwardSMSScreen.Feedback.routeName, content = FeedbackScreenContent)
    }
}
