/*
 * Checks on a rule's schedule and message template; each returns a ValidationError with a
 * user-facing message, or null when the input passes.
 */
package com.lanvivo.forwardsms.utils

import com.lanvivo.forwardsms.models.MessageContentChip
import com.lanvivo.forwardsms.models.RuleSchedule
import com.lanvivo.forwardsms.models.ValidationError

/**
 * A window that is not all day needs a start and an end, and they may not be equal.
 */
fun checkForErrorInScheduleTime(schedule: RuleSchedule): ValidationError? {
    val time = schedule.scheduleTime
    if (time.isAllDay) return null
    if (time.startTime.isNullOrEmpty() || time.endTime.isNullOrEmpty()) {
        return ValidationError("Please select both start and end time")
    }
    // Order is not checked, so "22:00" to "06:00" passes as a window across midnight.
    if (time.startTime == time.endTime) {
        return ValidationError("Start and end time cannot be the same")
    }
    return null
}

fun checkForErrorInWeekDays(schedule: RuleSchedule): ValidationError? {
    // An empty days list counts as none selected.
    return if (schedule.days.none { it.isSelected }) ValidationError("Please select at least one day") else null
}

fun validateMessageTemplate(chips: List<MessageContentChip>?): ValidationError? {
    // Null and an empty list get the same error.
    return if (chips.isNullOrEmpty()) {
        ValidationError("Please include at least one detail in Added Details section")
    } else null
}
