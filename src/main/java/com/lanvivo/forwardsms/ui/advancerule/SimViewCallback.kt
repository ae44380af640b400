/*
 * Groups the callbacks that edit an advance rule through the given view model. The sender and
 * receiver number callbacks forward straight to its update methods, while the all-day and rule
 * name callbacks set its values themselves.
 */
package com.lanvivo.forwardsms.ui.advancerule

import com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel

class SimViewCallback(private val settingsViewModel: AdvanceRuleSettingsViewModel) {

    val enableAlldayCallback = { enableAllDay: Boolean ->
        val ruleSettings = settingsViewModel.settings
        val schedule = ruleSettings.value?.schedule
        schedule?.scheduleTime?.isAllDay = enableAllDay

        if (enableAllDay) {
            // Turning all-day on resets both times with getMidnightTime and zeroes the four hour
            // and minute values; turning it off keeps the earlier times.
            schedule?.scheduleTime?.startTime = getMidnightTime()
            schedule?.scheduleTime?.endTime = getMidnightTime()

            settingsViewModel.startTimeHour.value = 0
            settingsViewModel.startTimeMinute.value = 0
            settingsViewModel.endTimeHour.value = 0
            settingsViewModel.endTimeMinute.value = 0
        }

        settingsViewModel.updateSchedule(schedule?.copy(scheduleTime = schedule.scheduleTime!!)!!)

    }

    val ruleNameValueChange = { ruleName: String ->
        settingsViewModel.ruleName.value = ruleName
        val validationError = checkForErrorInRuleName(settingsViewModel.ruleName.value!!)
        settingsViewModel.ruleNameErrorMsg.value =
            if (validationError != null) validationError.message else ""
    }

    val senderNumberValueChange = { senderNumber: String ->
        settingsViewModel.updateSenderNumber(senderNumber)
    }

    val receiverNumberValueChange = { receiverNumber: String ->
        settingsViewModel.updateReceiverNumber(receiverNumber)
    }
}
