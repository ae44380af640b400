/*
 * Returns a composable lambda that renders the message template view, or the subject template view
 * when isMessage is false.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.runtime.Composable

private fun RuleMessageTemplateViewRestart(
    templatesViewModel: AdvanceRuleTemplatesViewModel,
    isMessage : Boolean = true
): @Composable () -> Unit = {
    if (isMessage)
        RuleMessageTemplateView(templatesViewModel)
    else
        RuleSubjectTemplateView(templatesViewModel)
}
