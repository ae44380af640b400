package com.lanvivo.forwardsms

import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvivo.forwardsms.ui.review.AppReviewViewModel
import com.lanvivo.forwardsms.ui.theme.ForwardSMSTheme
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    private lateinit var userPrefViewModel: UserPreferencesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("\n******\n******\n******\n  App Launched \n******\n******\n******\n")
        userPrefViewModel = ViewModelProvider(this).get(UserPreferencesViewModel::class.java)
        val appReviewViewModel = ViewModelProvider(this).get(AppReviewViewModel::class.java)
        // FirebaseApp must be initialized before FirebaseAppCheck.getInstance() is called on the
        // next line.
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
                // Integrity.
                firebaseAppCheck.installAppCheckProviderFactory(
                    DebugAppCheckProviderFactory.getInstance(),
                )
                Timber.v("initializing debug")
            } else {
                Timber.v("initializing release")

                // Release builds prove app integrity through Play Integrity before backend calls
                // are accepted.
                firebaseAppCheck.installAppCheckProviderFactory(
                    PlayIntegrityAppCheckProviderFactory.getInstance(),
                )
            }
        }
        // Each preference change calls setContent again, so accepting the policy or fraud notice
        // switches screens without restarting the activity.
        userPrefViewModel.userPreferences.observe(
            this,
            { state ->
                if (state.isUserAwareOfPolicy) {
                    setContent {
                        ForwardSMSTheme {
                            if (state.isUserAwareOfFraud) {
                                ForwardSMSApp(this)
                            } else {
                                // Declining closes the app and removes it from recents.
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
