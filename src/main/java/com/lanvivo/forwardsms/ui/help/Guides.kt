/*
 * Holds the help guides. AlertContentType names each guide, guideCards pairs each one with its
 * title string in display order, and guideLinks adds outside links for the two guides about
 * background running. GuideDialog shows any guide as a full-width dialog, and the guide
 * composables below are the content passed into it.
 */
package com.lanvivo.forwardsms.ui.help

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lanvivo.forwardsms.GeneralText
import com.lanvivo.forwardsms.R

/**
 * The guides of the help screen, in the order HelpLambdaHost draws them.
 */
enum class AlertContentType {
    BatteryOptimization,
    AutoStart,
    RCSMessages,
    EnableNotifications,
    SetUpTelegram,
}

// A help card: which guide it opens and the string id of its title
data class GuideCard(val type: AlertContentType, val titleId: Int)

/**
 * The list order is the on-screen order. A new guide needs an enum value, a card here and, if it
 * has links, an entry in guideLinks.
 */
internal val guideCards = listOf(
    GuideCard(AlertContentType.BatteryOptimization, R.string.battery_optimization_guide_title),
    GuideCard(AlertContentType.AutoStart, R.string.auto_start_guide_title),
    GuideCard(AlertContentType.RCSMessages, R.string.rcs_messages_guide_title),
    GuideCard(AlertContentType.EnableNotifications, R.string.enable_notifications_guide_title),
    GuideCard(AlertContentType.SetUpTelegram, R.string.set_up_telegram_guide_title),
)

/**
 * Guides without an entry get null from the map, and GuideDialog accepts null for guideLinks.
 */
internal val guideLinks = mapOf(
    AlertContentType.BatteryOptimization to listOf(GuideLink("Don't kill my app!", "https://dontkillmyapp.com")),
    AlertContentType.AutoStart to listOf(GuideLink("Don't kill my app!", "https://dontkillmyapp.com")),
)

// A full-screen dialog with the guide's title, its content and its helpful links
@Composable
fun GuideDialog(title: String, hideDialog: () -> Unit, guideLinks: List<GuideLink>?, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    /**
     * usePlatformDefaultWidth false lets the dialog use the full screen width. Back or an outside
     * tap calls hideDialog.
     */
    Dialog(onDismissRequest = hideDialog, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The scroll state is remembered outside the dialog, in GuideDialog's own composition, and
        // passed in.
        GuideDialogContent(scrollState, hideDialog, title, content, guideLinks, context)()
    }
}

/**
 * Each guide is two paragraphs: first what goes wrong, then where in the settings to change it.
 */
@Composable
fun BatteryOptimizationGuide() {
    GeneralText("Android may stop apps that run in the background to save battery. Then messages stop being forwarded until the app is opened again.")
    GeneralText("Open Settings > Apps > Forward SMS > Battery, and choose Unrestricted (on some phones: Don't optimise). Some makers add their own battery savers; turn them off for this app as well.")
}

@Composable
fun AutoStartGuide() {
    GeneralText("Some phones do not let apps start by themselves after a restart, so forwarding stays off until the app is opened.")
    GeneralText("Open the phone's Settings, search for Auto-start (or App launch, Startup manager), and allow Forward SMS to start automatically.")
}

@Composable
fun RCSMessagesGuide() {
    GeneralText("Chat (RCS) messages go over the internet instead of the phone network, and other apps cannot read them, so they are not forwarded.")
    GeneralText("To forward every message, open your messaging app's settings, go to Chat features (RCS chats) and turn them off.")
}

@Composable
fun EnableNotificationsGuide() {
    GeneralText("Forward SMS shows a lasting notification while it keeps forwarding. Without notifications Android may stop the app in the background.")
    GeneralText("Open Settings > Apps > Forward SMS > Notifications and allow them.")
}

@Composable
fun SetUpTelegramGuide() {
    // Telegram receivers entered in a rule use the user name form shown in the example.
    GeneralText("Messages can be forwarded to a Telegram chat through the app's Telegram bot.")
    GeneralText("Open Telegram, search for the bot of Forward SMS and start a chat with it. Then add a Telegram receiver to a rule with your Telegram user name, for example @my_name.")
}
