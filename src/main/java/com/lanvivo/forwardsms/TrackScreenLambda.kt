/*
 * Navigation destination bodies that log a verbose Timber message and then render the Help or
 * Feedback screen.
 */
package com.lanvivo.forwardsms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import timber.log.Timber

val HelpScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Timber.v("Track Screen")
    Help()
}

/**
 * Logs the same text as the help route, so the log line alone does not tell the two screens apart.
 */
val FeedbackScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Timber.v("Track Screen")
    Feedback()
}
