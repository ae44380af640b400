/*
 * Forwards all its arguments unchanged and in the same order to RulesListRuleCard, giving callers
 * a second entry point with an identical signature.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.runtime.Composable
import com.lanvivo.forwardsms.models.Rule

@Composable
fun RulesListRuleCardCall(
    rule: Rule,
    navigateToRule: () -> Unit,
    testRule: () -> Unit,
    activateRule: () -> Unit,
    pauseRule: () -> Unit,
    deleteRule: () -> Unit
) {
    RulesListRuleCard(
        rule,
        navigateToRule,
        testRule,
        activateRule,
        pauseRule,
        deleteRule
    )
}
