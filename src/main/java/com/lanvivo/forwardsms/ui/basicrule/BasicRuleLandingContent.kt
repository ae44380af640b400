package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleLanding

/**
 * classId 0 renders BasicRuleLanding; any other value renders AdvanceRuleLanding with the same
 * arguments.
 */
internal class BasicRuleLandingContent(private val ruleId: Int?,
                                       private val navigateToRulesList: (String?) -> Unit,
                                       private val changed: Int,
                                       private val classId: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        when (classId) {
            0 -> BasicRuleLanding(
                ruleId,
                navigateToRulesList,
                p1,
                Updater.updateChangedFlags(changed or 1)
            )
            else -> AdvanceRuleLanding(
                ruleId,
                navigateToRulesList,
                p1,
                Updater.updateChangedFlags(changed or 1)
            )
        }
    }
}
