/*
 * A composable row-content lambda that shows the label of the given weekday's day as text; the
 * RowScope goes unused.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.lanvivo.forwardsms.models.RuleWeekdays

class WeekDayLabelContent(private val weekday: RuleWeekdays) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(weekday.day.label)
    }
}
