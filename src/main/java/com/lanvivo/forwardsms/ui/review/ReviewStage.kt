/*
 * Serializable with kotlinx.serialization. The thresholds rise from 20 forwards at STAGE_1 to 700
 * at STAGE_4, in declaration order.
 */
package com.lanvivo.forwardsms.ui.review

import kotlinx.serialization.Serializable

/**
 * Stages of the review prompt; minCount is the forward total after which the next prompt may
 * come.
 */
@Serializable
enum class ReviewStage(val minCount: Int) {
    STAGE_1(20),
    STAGE_2(100),
    STAGE_3(200),
    STAGE_4(700),
}
