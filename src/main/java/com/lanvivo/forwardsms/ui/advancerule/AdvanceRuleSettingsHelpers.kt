/*
 * Time strings for schedules and the rule name check.
 */
package com.lanvivo.forwardsms.ui.advancerule

import com.lanvivo.forwardsms.models.ValidationError
import java.util.Locale

/**
 * Schedule times as the forwarding reads them: 24-hour "HH:mm".
 */
fun getFormattedTime(hour: Int, minute: Int): String = String.format(Locale.US, "%02d:%02d", hour, minute)

fun getMidnightTime(): String = getFormattedTime(0, 0)

/**
 * Empty or whitespace-only names give an error.
 */
fun checkForErrorInRuleName(ruleName: String): ValidationError? =
    if (ruleName.isBlank()) ValidationError("Please enter a rule name") else null
