/*
 * Selection action for a sender condition: it clears the expanded flag, then stores ShouldMatch in
 * the view model when classId is 0 and ShouldNotMatch for any other value.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.runtime.MutableState
import com.lanvivo.forwardsms.models.SenderCondition

class SenderConditionOption(private val model: BasicRuleViewModel,
                            private val isExpanded: MutableState<Boolean>,
                            private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> selectShouldMatch()
            else -> selectShouldNotMatch()
        }
    }
    
    private fun selectShouldMatch() {
        isExpanded.value = false
        model.senderCondition.value = SenderCondition.ShouldMatch
    }
    
    private fun selectShouldNotMatch() {
        // This takes the same steps as selectShouldMatch and differs only in the condition it
        // stores.
        isExpanded.value = false
        model.senderCondition.value = SenderCondition.ShouldNotMatch
    }
}
