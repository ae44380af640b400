/*
 * Holds a contact value string with its ContactType, which can be reassigned after construction.
 */
package com.lanvivo.forwardsms.models

data class PhoneNotificationsContact(
    var type: ContactType,
    val value: String
)
