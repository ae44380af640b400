/*
 * Runs the SMS permission flow on the dashboard. When the preferences load,
 * GuideDialogActionHandler is invoked with them and sets permissionState, which this composable
 * then acts on. REQUEST_FOR_PERMISSION launches the system request, and the answer is stored
 * through updateHasGrantedSmsPermission. DENIED shows a card that clears the stored answer and
 * opens the system settings page. GRANTED or no state draws nothing.
 */
package com.lanvivo.forwardsms.ui.dashboard

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.ui.shared.liveState
import com.lanvivo.forwardsms.UserPreferencesViewModel
import com.lanvivo.forwardsms.errorHint
import com.lanvivo.forwardsms.ui.components.permissions.PermissionState
import com.lanvivo.forwardsms.ui.components.permissions.permissionState
import com.lanvivo.forwardsms.ui.help.GuideDialogActionHandler

/**
 * Asks for the SMS permission while neither granted nor refused; once refused, a card leads to
 * the app settings.
 */
@Composable
fun DashboardPermissions() {
    val context = LocalContext.current
    val userPrefViewModel = hiltViewModel<UserPreferencesViewModel>()
    val preferences by userPrefViewModel.userPreferences.liveState(null)
    val state by permissionState.liveState(null)
    LaunchedEffect(preferences) {
        // Runs again each time the preferences change, so a newly stored answer updates the state.
        preferences?.let { GuideDialogActionHandler(context, 2).invoke(it) }
    }
    // The launcher must be registered during composition, before any launch can use it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Only RECEIVE_SMS decides the answer: refusing SEND_SMS alone still counts as granted,
        // and a missing entry counts as refused.
        userPrefViewModel.updateHasGrantedSmsPermission(it[Manifest.permission.RECEIVE_SMS] == true)
    }
    when (state) {
        // Keyed on Unit, so the request is launched once while this branch stays in composition.
        // Leaving the state and entering it again launches it again.
        PermissionState.REQUEST_FOR_PERMISSION -> LaunchedEffect(Unit) {
            launcher.launch(arrayOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS))
        }
        PermissionState.DENIED -> Card(modifier = Modifier.fillMaxWidth().padding(15.dp), elevation = 4.dp) {
            Column(modifier = Modifier.padding(15.dp)) {
                errorHint(stringResource(R.string.sms_permission_denied_text))
                // The intent's package URI names this app, so the settings screen opens on this
                // app's own details page.
                TextButton(onClick = {
                    // Unknown again, so the grant is checked afresh on return from the settings.
                    userPrefViewModel.clearHasGrantedSmsPermission()
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    )
                }) { DashboardPermissionsSingletons.lambda_1(this, currentComposer, 0) }
            }
        }
        else -> {}
    }
}
