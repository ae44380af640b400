/*
 * Mutable schedule with a count, a schedule type, a weekday list and a schedule time.
 */
package com.lanvivo.forwardsms.models

data class RuleSchedule(
    var count: Int,
    var type: RuleScheduleType,
    var days: List<RuleWeekdays>,
    var scheduleTime: RuleScheduleTime
)
