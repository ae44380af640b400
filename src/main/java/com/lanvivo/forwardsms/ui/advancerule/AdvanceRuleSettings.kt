/*
 * Draws the settings step: rule name, schedule type, weekdays, all-day switch and time pickers,
 * network switches, then the SIM section. Each value is read from AdvanceRuleSettingsViewModel
 * LiveData. Values are written back either through callback and listener objects or by storing a
 * copy of RuleSettings with one field changed. Error messages come from the view model's error
 * LiveData and show under their field through ErrorText. The SIM section first makes sure
 * READ_PHONE_STATE is granted and loads the SIMs. It offers a choice only when there are two SIMs
 * or more.
 */
package com.lanvivo.forwardsms.ui.advancerule

import android.Manifest
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.RuleScheduleType
import com.lanvivo.forwardsms.models.RuleWeekdays
import com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel
import com.lanvivo.forwardsms.ui.advancerule.settings.getAvailableSimsDetail
import com.lanvivo.forwardsms.ui.shared.inputfields.GeneralTextField
import com.lanvivo.forwardsms.ui.shared.liveState

/**
 * Last step of the advanced rule editor: rule name, schedule, network and SIM settings.
 */
@Composable
fun RuleSettingsView(settingsViewModel: AdvanceRuleSettingsViewModel) {
    // Remembered per view model, so the callback object is not rebuilt on every recomposition.
    val callback = remember(settingsViewModel) { SimViewCallback(settingsViewModel) }
    val context = LocalContext.current
    // This has no default, so it is null until settings are loaded.
    val settings by settingsViewModel.settings.liveState()
    val ruleName by settingsViewModel.ruleName.liveState("")
    val ruleNameError by settingsViewModel.ruleNameErrorMsg.liveState("")
    val weekdaysError by settingsViewModel.weekdaysErrorMsg.liveState("")
    val scheduleTimeError by settingsViewModel.scheduleTimeErrorMsg.liveState("")
    // The hours and minutes seed the time pickers. They are 0, which is 00:00, until values
    // arrive.
    val startHour by settingsViewModel.startTimeHour.liveState(0)
    val startMinute by settingsViewModel.startTimeMinute.liveState(0)
    val endHour by settingsViewModel.endTimeHour.liveState(0)
    val endMinute by settingsViewModel.endTimeMinute.liveState(0)
    // Nothing is drawn until settings exist.
    val ruleSettings = settings ?: return
    val schedule = ruleSettings.schedule

    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(15.dp)) {
        Text(stringResource(R.string.rule_name_label), style = MaterialTheme.typography.overline)
        GeneralTextField(
            value = ruleName,
            modifier = Modifier.fillMaxWidth(),
            hasError = ruleNameError.isNotEmpty(),
            placeholderText = stringResource(R.string.rule_name_placeholder),
            onValueChange = callback.ruleNameValueChange
        )
        ErrorText(ruleNameError)

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.schedule_label), style = MaterialTheme.typography.overline)
            HelpButton(stringResource(R.string.schedule_help), ComposableSingletonsAdvanceRuleSettingsKt.`lambda-2`)
        }
        Row {
            // There is one radio per RuleScheduleType, labelled with the enum name. Choosing one
            // stores a copy of the schedule with only its type changed, so days and times are
            // kept.
            RuleScheduleType.values().forEach { type ->
                RadioOption(type.name, schedule.type == type) { settingsViewModel.updateSchedule(schedule.copy(type = type)) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            // Each weekday is drawn selected or unselected from its isSelected flag. The toggle
            // lambda carries that weekday to the view model.
            schedule.days.forEach { weekday ->
                WeekDayToggleContent(weekday, WeekdayToggleLambda(settingsViewModel, weekday), weekday.isSelected)()
            }
        }
        ErrorText(weekdaysError)
        // When all day is on, the time pickers and their error are hidden.
        SettingSwitch(stringResource(R.string.all_day_label), schedule.scheduleTime.isAllDay, callback.enableAlldayCallback)
        if (!schedule.scheduleTime.isAllDay) {
            // The remember is keyed on the current time, so the dialog is rebuilt with the new
            // initial time after a change. The final true makes it a 24-hour picker, and the
            // listener's flag marks start (true) or end (false).
            val startDialog = remember(startHour, startMinute) {
                TimePickerDialog(context, AdvanceRuleTimeSetListener(settingsViewModel, true), startHour, startMinute, true)
            }
            val endDialog = remember(endHour, endMinute) {
                TimePickerDialog(context, AdvanceRuleTimeSetListener(settingsViewModel, false), endHour, endMinute, true)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                OutlinedButton(onClick = ShowTimePickerAction(startDialog)) {
                    ComposableSingletonsAdvanceRuleSettingsKt.`lambda-5`(currentComposer, 0)
                    // The stored time follows the label, or nothing when it is null.
                    Text(" " + stringResource(R.string.start_time_label) + " " + (schedule.scheduleTime.startTime ?: ""))
                }
                OutlinedButton(onClick = ShowTimePickerAction(endDialog)) {
                    ComposableSingletonsAdvanceRuleSettingsKt.`lambda-6`(currentComposer, 0)
                    Text(" " + stringResource(R.string.end_time_label) + " " + (schedule.scheduleTime.endTime ?: ""))
                }
            }
            ErrorText(scheduleTimeError)
        }

        Spacer(modifier = Modifier.size(15.dp))
        // Each switch stores a copy of the settings read in this composition with one flag
        // changed. Other fields are left as they were.
        SettingSwitch(stringResource(R.string.wifi_only_label), ruleSettings.useWifiDataOnly) {
            settingsViewModel.settings.value = ruleSettings.copy(useWifiDataOnly = it)
        }
        SettingSwitch(stringResource(R.string.roaming_label), ruleSettings.canSendInRoaming) {
            settingsViewModel.settings.value = ruleSettings.copy(canSendInRoaming = it)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            SettingSwitch(stringResource(R.string.delayed_label), ruleSettings.canSendDelayedMessage) {
                settingsViewModel.settings.value = ruleSettings.copy(canSendDelayedMessage = it)
            }
            HelpButton(stringResource(R.string.delayed_help), ComposableSingletonsAdvanceRuleSettingsKt.`lambda-4`)
        }

        Spacer(modifier = Modifier.size(15.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.sim_label), style = MaterialTheme.typography.overline)
            HelpButton(stringResource(R.string.sim_help), ComposableSingletonsAdvanceRuleSettingsKt.`lambda-3`)
        }
        // The permission prompt is drawn before the SIM choices. The Screen value picks which of
        // the two parts each call draws.
        SimViewContent(settingsViewModel, SimViewContent.Screen.SIM_PERMISSIONS)()
        SimViewContent(settingsViewModel, SimViewContent.Screen.SIM_VIEW)()
    }
}

/**
 * Asks for the phone-state permission the SIM list needs, and loads the SIMs once it is granted.
 */
@Composable
fun simPermissions(settingsViewModel: AdvanceRuleSettingsViewModel) {
    // Two paths set the permission flag and load the SIMs: the check on first composition and the
    // result of the permission request.
    val context = LocalContext.current
    val isGranted by settingsViewModel.isSimPermissionGranted.liveState(false)
    // The launcher must be registered during composition and is launched later from the button.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        settingsViewModel.isSimPermissionGranted.value = granted
        if (granted) settingsViewModel.getAvailableSimsDetail(context)
    }
    LaunchedEffect(settingsViewModel) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        settingsViewModel.isSimPermissionGranted.value = granted
        if (granted) settingsViewModel.getAvailableSimsDetail(context)
    }
    // The message and request button stay until the permission is granted.
    if (!isGranted) {
        Text(stringResource(R.string.sim_permission_msg))
        Button(onClick = { launcher.launch(Manifest.permission.READ_PHONE_STATE) }) {
            ComposableSingletonsAdvanceRuleSettingsKt.`lambda-1`(currentComposer, 0)
        }
    }
}

/**
 * With two SIMs or more: the SIM that sends the forwarded SMS, and the SIM whose messages are
 * forwarded. An empty number means any SIM.
 */
@Composable
fun simView(settingsViewModel: AdvanceRuleSettingsViewModel) {
    val callback = remember(settingsViewModel) { SimViewCallback(settingsViewModel) }
    val senderNumber by settingsViewModel.senderNumber.liveState("")
    val receiverNumber by settingsViewModel.receiverNumber.liveState("")
    val sims = settingsViewModel.availableSims
    // With fewer than two SIMs there is nothing to choose, so nothing is drawn.
    if (sims.size < 2) return
    // The first option has number "" and stands for any SIM. Then each SIM is keyed by its number
    // and labelled with its display name and number. Two SIMs give three options.
    val options = listOf("" to stringResource(R.string.any_sim_label)) + sims.map { it.number to it.displayName + " " + it.number }
    Text(stringResource(R.string.sender_sim_label))
    // Both groups use the same options. An option is selected when the stored number equals its
    // number.
    options.forEach { (number, label) -> RadioOption(label, senderNumber == number) { callback.senderNumberValueChange(number) } }
    Text(stringResource(R.string.receiver_sim_label))
    options.forEach { (number, label) -> RadioOption(label, receiverNumber == number) { callback.receiverNumberValueChange(number) } }
}

/**
 * A filled circle for a chosen day. A click passes false to unselect it.
 */
@Composable
fun selectedWeekDay(weekday: RuleWeekdays, toggleSelection: (Boolean) -> Unit) {
    Button(
        onClick = { toggleSelection(false) }, shape = CircleShape, modifier = Modifier.size(38.dp),
        contentPadding = PaddingValues(0.dp)
    ) { WeekDayLabelContent(weekday)(this) }
}

/**
 * An outlined circle for a day not chosen. A click passes true to select it.
 */
@Composable
fun unselectedWeekDay(weekday: RuleWeekdays, toggleSelection: (Boolean) -> Unit) {
    OutlinedButton(
        onClick = { toggleSelection(true) }, shape = CircleShape, modifier = Modifier.size(38.dp),
        contentPadding = PaddingValues(0.dp)
    ) { WeekDayLabelContent(weekday)(this) }
}

/**
 * The whole row is toggleable and the Switch's own handler is null, so one click toggles once and
 * the label is clickable too.
 */
@Composable
private fun SettingSwitch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.toggleable(checked, onValueChange = onCheckedChange)) {
        Switch(checked = checked, onCheckedChange = null)
        Text(label)
    }
}

/**
 * The whole row is selectable and the RadioButton's own handler is null, so one click is handled
 * once.
 */
@Composable
private fun RadioOption(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.selectable(selected, onClick = onClick)) {
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}
