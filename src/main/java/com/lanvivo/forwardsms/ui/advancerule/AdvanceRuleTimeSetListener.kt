/*
 * Writes a time picked in a TimePickerDialog into the rule schedule, to the start or the end
 * fields as fixed by isStartTime. Each pick sets the view model's hour and minute values, stores
 * the formatted time on the current scheduleTime, then passes a copy of the schedule to
 * updateSchedule.
 */
package com.lanvivo.forwardsms.ui.advancerule

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel

class AdvanceRuleTimeSetListener(
    private val settingsViewModel: AdvanceRuleSettingsViewModel,
    private val isStartTime: Boolean
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        if (isStartTime) {
            settingsViewModel.startTimeHour.value = hour
            settingsViewModel.startTimeMinute.value = minute
            val formattedTime = getFormattedTime(hour, minute)
            val ruleSettings = settingsViewModel.settings
            // The time is set in place on the current schedule first, so the copy below carries
            // it; a null settings value, schedule or scheduleTime makes the !! throw.
            ruleSettings.value?.schedule?.scheduleTime?.startTime = formattedTime
            val schedule =
                ruleSettings.value?.schedule?.copy(scheduleTime = ruleSettings.value?.schedule?.scheduleTime!!)!!
            settingsViewModel.updateSchedule(schedule)
        } else {
            settingsViewModel.endTimeHour.value = hour
            settingsViewModel.endTimeMinute.value = minute
            val formattedTime = getFormattedTime(hour, minute)
            val ruleSettings = settingsViewModel.settings
            ruleSettings.value?.schedule?.scheduleTime?.endTime = formattedTime
            val schedule =
                ruleSettings.value?.schedule?.copy(scheduleTime = ruleSettings.value?.schedule?.scheduleTime!!)!!
            settingsViewModel.updateSchedule(schedule)
        }
    }
}
