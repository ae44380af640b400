/*
 * A click handler for one entry of the sender condition menu. Invoking it closes the menu through
 * isExpandedState and writes the chosen condition directly onto the AddSenderItem it was built
 * with, so the change lands on that shared item object and no new list is made.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.runtime.MutableState
import com.lanvivo.forwardsms.models.AddSenderItem
import com.lanvivo.forwardsms.models.SenderCondition

/**
 * Each menu entry gets its own instance. classId is fixed at construction, so a given instance
 * always writes the same condition.
 */
internal class SenderItemConditionOption(
    private val senderItem: AddSenderItem,
    private val isExpandedState: MutableState<Boolean>,
    private val classId: Int
) : Function0<Unit> {
    /**
     * Id 0 selects ShouldMatch and any other id selects ShouldNotMatch, and both first set
     * isExpandedState to false. The inner checks repeat the outer one, so each path runs exactly
     * one branch.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                when (classId) {
                    0 -> {
                        isExpandedState.value = false
                        senderItem.condition = SenderCondition.ShouldMatch
                    }
                    else -> {}
                }
            }
            else -> {
                when (classId) {
                    0 -> {
                    }
                    else -> {
                        isExpandedState.value = false
                        senderItem.condition = SenderCondition.ShouldNotMatch
                    }
                }
            }
        }
    }
}
