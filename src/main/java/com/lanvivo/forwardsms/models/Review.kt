/*
 * Serializable review state; fields missing from the input decode as a null stage and a zero
 * count.
 */
package com.lanvivo.forwardsms.models

import com.lanvivo.forwardsms.ui.review.ReviewStage
import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val reviewStage: ReviewStage? = null,
    val lastCheckCount: Int = 0
)
