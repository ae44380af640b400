/*
 * Groups a rule's mutable sending flags with its schedule and SIM preference.
 */
package com.lanvivo.forwardsms.models

data class RuleSettings(
    var canSendDelayedMessage:Boolean,
    var useWifiDataOnly:Boolean,
    var canSendInRoaming:Boolean,
    var schedule:RuleSchedule,
    var simPreference:SimPreference,
)
