package com.lanvivo.forwardsms.ui.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lanvivo.forwardsms.GeneralText
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.data.urltarget.URLTargetContentType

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

private val guideCards = listOf(
    GuideCard(AlertContentType.BatteryOptimization, R.string.battery_optimization_guide_title),
    GuideCard(AlertContentType.AutoStart, R.string.auto_start_guide_title),
    GuideCard(AlertContentType.RCSMessages, R.string.rcs_messages_guide_title),
    GuideCard(AlertContentType.EnableNotifications, R.string.enable_notifications_guide_title),
    GuideCard(AlertContentType.SetUpTelegram, R.string.set_up_telegram_guide_title),
)

// One card per guide; a tapped card opens its guide, and the URL content types close the list
@Composable
fun Help() {
    val selectedCard: MutableState<GuideCard?> = remember { mutableStateOf(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(15.dp)
    ) {
        guideCards.forEach { card ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
                    .clickable(onClick = HelpCardSelector(selectedCard, card)),
                elevation = 4.dp,
            ) {
                HelpLambdaHost(15, card)()
            }
        }
        Text(
            stringResource(R.string.url_content_types_title),
            modifier = Modifier.padding(vertical = 10.dp),
            style = MaterialTheme.typography.h6
        )
        GeneralText(stringResource(R.string.url_content_types_text))
        URLTargetContentType.values().forEach { HelpLambdaHost(16, it)() }
    }
    selectedCard.value?.let { card ->
        GuideDialog(
            title = stringResource(card.titleId),
            hideDialog = HelpCardReset(0, selectedCard),
            guideLinks = guideLinks[card.type],
            content = { HelpLambdaHost(0, selectedCard)() }
        )
    }
}

private val guideLinks = mapOf(
    AlertContentType.BatteryOptimization to listOf(GuideLink("Don't kill my app!", "https://dontkillmyapp.com")),
    AlertContentType.AutoStart to listOf(GuideLink("Don't kill my app!", "https://dontkillmyapp.com")),
)

// A full-screen dialog with the guide's title, its content and its helpful links
@Composable
fun GuideDialog(title: String, hideDialog: () -> Unit, guideLinks: List<GuideLink>?, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    Dialog(onDismissRequest = hideDialog, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        GuideDialogContent(scrollState, hideDialog, title, content, guideLinks, context)()
    }
}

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
    GeneralText("Messages can be forwarded to a Telegram chat through the app's Telegram bot.")
    GeneralText("Open Telegram, search for the bot of Forward SMS and start a chat with it. Then add a Telegram receiver to a rule with your Telegram user name, for example @my_name.")
}
