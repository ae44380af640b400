/*
 * Composable content that shows the basic rule screen when classId is 0 and the advance rule
 * screen for any other value, passing the same rule id and navigation callback to either screen.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleLanding

internal class BasicRuleLandingContent(private val ruleId: Int?,
                                       private val navigateToRulesList: (Int?) -> Unit,
                                       private val changed: Int,
                                       private val classId: Int
) : Function2<Composer?, Int?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int?) {
        val content: @Composable () -> Unit = {
        when (classId) {
            0 -> BasicRuleLanding(
                ruleId,
                navigateToRulesList
            )
            else -> AdvanceRuleLanding(
                ruleId,
                navigateToRulesList
            )
        }
        }
        (content as (Composer, Int) -> Unit)(p1!!, changed or 1)
    }
}
