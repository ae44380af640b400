/*
 * A composable lambda that draws a weekday in its selected or unselected style, fixed by
 * isSelected at construction, with both styles getting the same toggleSelection callback.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.runtime.Composable
import com.lanvivo.forwardsms.models.RuleWeekdays

class WeekDayToggleContent(
    private val weekday: RuleWeekdays,
    private val toggleSelection: (Boolean) -> Unit,
    private val isSelected: Boolean
) : @Composable() (() -> Unit) {

    @Composable
    override fun invoke() {
        if (isSelected) selectedWeekDay(weekday, toggleSelection)
        else unselectedWeekDay(weekday, toggleSelection)
    }
}
