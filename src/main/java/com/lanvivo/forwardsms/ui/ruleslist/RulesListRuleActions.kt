/*
 * Opens either the test dialog or the delete-confirmation dialog for one rule by setting view
 * model state, chosen by isTest.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import com.lanvivo.forwardsms.models.Rule

class RulesListRuleActions(
    private val model: RulesListViewModel,
    private val rule: Rule,
    private val isTest: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isTest) {
            val id = rule.id
            model.isTestDialogVisible.value = true
            model.ruleIdForTestAlert.value = id
        } else {
            model.ruleToConfirmDelete.value = rule
            model.isDeleteConfirmDialogVisible.value = true
        }
    }

}
