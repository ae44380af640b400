/*
 * Edits which phone events are reported and to which contact, with every form value kept in
 * PhoneNotificationsViewModel's live data. On first composition the stored settings are read once
 * from the repository and posted into that live data. A shimmer placeholder shows until the
 * loading flag is cleared. Turning on the missed-call switch first asks for the phone-state and
 * call-log permissions if they are missing, and the result decides the switch. Save runs
 * savePhoneNotifications in a coroutine and shows a confirmation when it returns true.
 */
package com.lanvivo.forwardsms

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import com.lanvivo.forwardsms.ui.components.shimmer.PhoneNotificationsShimmer
import com.lanvivo.forwardsms.ui.components.shimmer.shimmerBrush
import com.lanvivo.forwardsms.ui.shared.inputfields.ContactItem
import com.lanvivo.forwardsms.ui.shared.liveState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Phone events (missed call, low battery, shutdown, boot-up) to tell, and the contact told of them
@Composable
fun PhoneNotifications() {
    val viewModel = hiltViewModel<PhoneNotificationsViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Defaults to true, so the shimmer shows from the first frame until the effect below clears
    // the flag.
    val isLoading by viewModel.isLoadingData.liveState(true)
    // The stored settings come from the database thread, so they are posted to the fields.
    LaunchedEffect(Unit) {
        // first() takes a single emission, so later database changes do not overwrite fields the
        // user is editing. With no stored row, the fields keep their current values.
        viewModel.repository.phoneNotifications.first()?.let {
            viewModel.canSendMissedCall.postValue(it.canSendMissedCall)
            viewModel.canSendLowBattery.postValue(it.canSendLowBattery)
            viewModel.canSendPhoneShutDown.postValue(it.canSendPhoneShutDown)
            viewModel.canSendPhoneBootUp.postValue(it.canSendPhoneBootUp)
            viewModel.contactType.postValue(it.contact.type)
            viewModel.contactValue.postValue(it.contact.value)
        }
        // Cleared even when nothing is stored, so the form still appears when there are no saved
        // settings.
        viewModel.isLoadingData.postValue(false)
    }
    // Missed calls need the phone state and the caller's number.
    val phonePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
    // The switch turns on only when every requested permission is granted. Denying either one
    // turns it off and sets the permission hint.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val granted = result.values.all { it }
        viewModel.canSendMissedCall.value = granted
        // An empty string hides the hint, since the form shows it only when it is non-empty.
        viewModel.needMissedCallPermission.value = if (granted) "" else context.getString(R.string.missed_call_permission_needed)
    }
    // The early return skips the form, so the state below is first created when loading ends.
    if (isLoading) {
        PhoneNotificationsShimmer(shimmerBrush())
        return
    }
    val needPermission by viewModel.needMissedCallPermission.liveState("")
    // Plain screen state, not part of the view model. It resets when the screen leaves
    // composition, and it stays true after later edits until the next save returns.
    var isSaved by remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(15.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        GeneralText(stringResource(R.string.phone_notifications_intro))
        EventSwitch(stringResource(R.string.missed_call_label), viewModel.canSendMissedCall) { on ->
            val granted = phonePermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            // With a permission missing, the switch is not set here; the launcher callback sets it
            // from the result. Turning the switch off never asks for permissions.
            if (on && !granted) permissionLauncher.launch(phonePermissions) else viewModel.canSendMissedCall.value = on
        }
        if (!needPermission.isNullOrEmpty()) errorHint(needPermission!!)
        EventSwitch(stringResource(R.string.low_battery_label), viewModel.canSendLowBattery) { viewModel.canSendLowBattery.value = it }
        EventSwitch(stringResource(R.string.shut_down_label), viewModel.canSendPhoneShutDown) { viewModel.canSendPhoneShutDown.value = it }
        EventSwitch(stringResource(R.string.boot_up_label), viewModel.canSendPhoneBootUp) { viewModel.canSendPhoneBootUp.value = it }
        Text(stringResource(R.string.phone_notifications_contact_label), style = MaterialTheme.typography.overline)
        val contactValue by viewModel.contactValue.liveState("")
        val contactType by viewModel.contactType.liveState()
        val contactHasError by viewModel.contactHasError.liveState(false)
        // ContactItem writes type changes and its own validation result back into the view model.
        // The error flag then gates the Save button.
        ContactItem(
            contactValue ?: "",
            contactType!!,
            contactHasError ?: false,
            false,
            {},
            { viewModel.contactType.value = it },
            { viewModel.contactHasError.value = it },
            index = 0,
            onTextChanged = { viewModel.contactValue.value = it }
        )
        // Save needs a non-empty contact and no reported error. A null error flag counts as no
        // error.
        Button(
            onClick = {
                scope.launch {
                    // The coroutine belongs to this screen's scope, so leaving the screen cancels
                    // a save that is still running. isSaved takes whatever the save returns.
                    isSaved = savePhoneNotifications(viewModel)
                }
            },
            enabled = !contactValue.isNullOrEmpty() && contactHasError != true
        ) { Text(stringResource(R.string.save_label)) }
        if (isSaved) GeneralText(stringResource(R.string.phone_notifications_saved))
    }
}

@Composable
private fun EventSwitch(label: String, checked: MutableLiveData<Boolean>, onCheckedChange: (Boolean) -> Unit) {
    // The switch shows the live data, not state of its own. onCheckedChange only reports the tap,
    // and the caller decides whether to write it back, as the missed-call switch does after its
    // permission check.
    val isChecked by checked.liveState(false)
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = isChecked ?: false, onCheckedChange = onCheckedChange)
    }
}
