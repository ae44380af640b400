/*
 * Holds an all-day flag and optional start and end times as strings.
 */
package com.lanvivo.forwardsms.models

data class RuleScheduleTime(
    var isAllDay:Boolean,
    var startTime:String?,
    var endTime:String?,
)
