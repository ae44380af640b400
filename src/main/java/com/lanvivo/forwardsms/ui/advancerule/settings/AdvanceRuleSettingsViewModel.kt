/*
 * Holds the state of the advanced-rule settings editor: the rule settings from the repository,
 * hour and minute fields, sender and receiver numbers, error messages and the SIM list. Init seeds
 * the settings once. Each update method then writes a changed copy of the settings back and
 * rechecks for errors. Weekday changes pass through updateSchedule, so both the time and weekday
 * messages refresh. An empty error message means no error.
 */
package com.lanvivo.forwardsms.ui.advancerule.settings

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository
import com.lanvivo.forwardsms.models.RuleSchedule
import com.lanvivo.forwardsms.models.RuleScheduleTime
import com.lanvivo.forwardsms.models.RuleScheduleType
import com.lanvivo.forwardsms.models.RuleSettings
import com.lanvivo.forwardsms.models.RuleWeekdays
import com.lanvivo.forwardsms.models.SimDetail
import com.lanvivo.forwardsms.models.SimPreference
import com.lanvivo.forwardsms.models.Weekdays
import com.lanvivo.forwardsms.ui.advancerule.getMidnightTime
import com.lanvivo.forwardsms.utils.SimUtils
import com.lanvivo.forwardsms.utils.checkForErrorInScheduleTime
import com.lanvivo.forwardsms.utils.checkForErrorInWeekDays
import com.lanvivo.forwardsms.utils.minutesOfDay

class AdvanceRuleSettingsViewModel(
    val ruleRepository: AdvanceRuleRepository,
    val simUtils: SimUtils
) : ViewModel() {

    /**
     * Taken from the repository, so settings assigned here are the ones the repository holds.
     */
    val settings = ruleRepository.settings
    val ruleName = ruleRepository.ruleName

    val weekdaysErrorMsg = MutableLiveData<String>()
    val ruleNameErrorMsg = MutableLiveData<String>()
    /**
     * The schedule and weekday messages stay unset until their first update, then become empty
     * whenever their check passes.
     */
    val scheduleTimeErrorMsg = MutableLiveData<String>()

    /**
     * Only init seeds these from the stored times; none of the update methods below changes them.
     */
    val startTimeHour = MutableLiveData(0)
    val startTimeMinute = MutableLiveData(0)
    val endTimeHour = MutableLiveData(0)
    val endTimeMinute = MutableLiveData(0)
    val availableSims = SnapshotStateList<SimDetail>()

    val senderNumber = MutableLiveData("")
    val receiverNumber = MutableLiveData("")

    val isSimPermissionGranted = MutableLiveData<Boolean>()

    init {
        // The editor's settings: those of the rule being edited, else the defaults of a new rule
        // (forward on every day, all day, from and to any SIM, as a basic rule does).
        if (settings.value == null) {
            settings.value = ruleRepository.currentRule.value?.settings ?: RuleSettings(
                canSendDelayedMessage = true,
                useWifiDataOnly = false,
                canSendInRoaming = true,
                schedule = RuleSchedule(0, RuleScheduleType.Include, Weekdays.values().map { RuleWeekdays(it, true) },
                    RuleScheduleTime(true, getMidnightTime(), getMidnightTime())),
                simPreference = SimPreference(receiverNumber = "", senderNumber = "")
            )
        }
        val time = settings.value?.schedule?.scheduleTime
        // The value is split into hours and minutes, e.g. 570 gives hour 9 and minute 30. A null
        // result leaves both at 0.
        minutesOfDay(time?.startTime)?.let { startTimeHour.value = it / 60; startTimeMinute.value = it % 60 }
        minutesOfDay(time?.endTime)?.let { endTimeHour.value = it / 60; endTimeMinute.value = it % 60 }
        senderNumber.value = settings.value?.simPreference?.senderNumber ?: ""
        receiverNumber.value = settings.value?.simPreference?.receiverNumber ?: ""
    }

    fun updateReceiverNumber(newNumber: String) {
        receiverNumber.value = newNumber
        // Needs an existing simPreference, since the !! throws when it is null. The sender number
        // is carried over unchanged.
        settings.value = settings.value?.copy(
            simPreference = settings.value?.simPreference?.copy(
                receiverNumber = newNumber
            )!!
        )
    }

    fun updateSchedule(schedule: RuleSchedule) {
        // Mutates the passed schedule: its count becomes the current count plus one, e.g. 3
        // becomes 4. The current schedule must be non-null.
        schedule.count = settings.value?.schedule?.count!! + 1
        settings.value = settings.value?.copy(schedule = schedule)
        val error = checkForErrorInScheduleTime(settings.value?.schedule!!)
        scheduleTimeErrorMsg.value = if (error != null) error.message else ""
    }

    fun updateSenderNumber(newNumber: String) {
        senderNumber.value = newNumber
        settings.value = settings.value?.copy(
            simPreference = settings.value?.simPreference?.copy(
                senderNumber = newNumber
            )!!
        )
    }

    fun updateWeekdays(weekday: RuleWeekdays, selected: Boolean) {
        val week = settings.value?.schedule?.days?.find {
            it.day == weekday.day
        }
        // Flips the matching day in place inside the current list. If no day matches, nothing
        // changes, but the schedule is still posted again with a higher count.
        week?.isSelected = selected
        settings.value?.schedule?.days?.let { days ->
            settings.value?.schedule?.copy(days = ArrayList<RuleWeekdays>().apply {
                addAll(elements = days)
            })?.let { updateSchedule(it) }
        }
        // Runs on the schedule that updateSchedule has just stored.
        val error = checkForErrorInWeekDays(settings.value?.schedule!!)
        weekdaysErrorMsg.value = if (error != null) error.message else ""
    }
}
