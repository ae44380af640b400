/*
 * Pairs one Weekdays value with a mutable flag for whether it is selected.
 */
package com.lanvivo.forwardsms.models

data class RuleWeekdays(
    var day: Weekdays,
    var isSelected: Boolean
)
