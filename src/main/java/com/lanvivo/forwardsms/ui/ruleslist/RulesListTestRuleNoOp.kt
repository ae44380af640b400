package com.lanvivo.forwardsms.ui.ruleslist

/**
 * Shared empty callbacks; instance1 stands in for the sender field's unused delete handler.
 */
class RulesListTestRuleNoOp {
    companion object {
        val instance = {}
        val instance1 = {}
    }
}
