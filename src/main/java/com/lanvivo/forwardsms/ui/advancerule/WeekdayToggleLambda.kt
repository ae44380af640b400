/*
 * A Boolean callback bound to one weekday that turns it on or off in the view model through
 * updateWeekdays.
 */
package com.lanvivo.forwardsms.ui.advancerule

import com.lanvivo.forwardsms.models.RuleWeekdays
import com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel

class WeekdayToggleLambda(
    private val settingsViewModel: AdvanceRuleSettingsViewModel,
    private val weekday: RuleWeekdays,
) : (Boolean) -> Unit {

    override fun invoke(enable: Boolean) {
        settingsViewModel.updateWeekdays(weekday, enable)
    }
}
