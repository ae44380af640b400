/*
 * Writes one edited value into a BasicRuleViewModel, where classId picks the field: 0 rule name, 1
 * receiver type, 2 receiver error flag, 3 receiver value, any other sender value.
 */
package com.lanvivo.forwardsms.ui.basicrule

import com.lanvivo.forwardsms.models.ContactType

internal class BasicRuleViewSetter(private val model: BasicRuleViewModel,
                                   private val classId: Int
) : Function1<Any?, Unit> {
    /**
     * Each cast throws ClassCastException when the value's type does not match the field that
     * classId selects.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> setRuleName(p1 as String)
            1 -> model.receiverType.value = p1 as ContactType
            2 -> model.receiverHasError.value = p1 as Boolean
            3 -> setReceiverValue(p1 as String)
            else -> setSenderValue(p1 as String)
        }
    }
    
    private fun setRuleName(ruleNameValue: String) {
        model.ruleName.value = ruleNameValue
    }
    
    private fun setSenderValue(senderValue: String) {
        model.senderValue.value = senderValue
    }
    
    private fun setReceiverValue(receiverValue: String) {
        model.receiverValue.value = receiverValue
    }
}
