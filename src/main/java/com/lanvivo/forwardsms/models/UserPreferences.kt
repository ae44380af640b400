/*
 * Immutable snapshot of consent, permission and forwarding-count state; nullable flags add null as
 * a third value beside true and false.
 */
package com.lanvivo.forwardsms.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding fills in any field that is missing from the
 * input.
 */
@Serializable
data class UserPreferences(
    val isUserAwareOfFraud: Boolean = false,
    val hasUserAcceptedPolicy: Boolean = false,
    val hasGrantedSMSPermission: Boolean? = null,
    val hasGrantedMissedCallPermission: Boolean? = null,
    val totalForwards: Int = 0,
    val todayForwards: String = "",
    val hasShownPhoneNotificationAlert: Boolean? = null,
    val hasUserApprovedForReview: Boolean? = null,
    val review: Review = Review(),
    val isVersionValid: Boolean = true
)
