/*
 * Passes the view model and both callbacks by name to TestRule and adds nothing of its own.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.runtime.Composable

@Composable
fun RulesListTestRuleDialog(
    rulesListViewModel: RulesListViewModel,
    hideDialog: () -> Unit,
    testMessage: (ruleId: Int) -> Unit
) {
    TestRule(
        rulesListViewModel = rulesListViewModel,
        hideDialog = hideDialog,
        testMessage = testMessage
    )

}
