/*
 * Holds receiver and sender number strings for a rule; either may be null.
 */
package com.lanvivo.forwardsms.models

data class SimPreference(
    var receiverNumber: String?,
    var senderNumber: String?
)
