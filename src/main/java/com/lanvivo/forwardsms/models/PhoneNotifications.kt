/*
 * Flags which phone events may notify a contact; only canSendMissedCall can change after
 * construction.
 */
package com.lanvivo.forwardsms.models

data class PhoneNotifications(
    val id: Int,
    var canSendMissedCall: Boolean,
    val canSendLowBattery: Boolean,
    val canSendPhoneShutDown: Boolean,
    val canSendPhoneBootUp: Boolean,
    val contact: PhoneNotificationsContact
)
