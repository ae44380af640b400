/*
 * Keeps the sender step's rows in the repository's sendersList. setUpSenders loads them once from
 * the rule being edited, adding and removing replace the whole list, and toSendersList turns the
 * rows back into a SendersList of trimmed values with their conditions. There is no error check as
 * there is for receivers.
 */
package com.lanvivo.forwardsms.ui.advancerule.senders

import androidx.lifecycle.ViewModel
import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository
import com.lanvivo.forwardsms.models.AddSenderItem
import com.lanvivo.forwardsms.models.SenderCondition
import com.lanvivo.forwardsms.models.Sender
import com.lanvivo.forwardsms.models.SendersList

/**
 * Sender step of the advanced rule editor, over the editor state shared in the repository.
 */
class AdvanceRuleSendersViewModel(val advanceRuleRepository: AdvanceRuleRepository) : ViewModel() {
    val sendersList = advanceRuleRepository.sendersList
    private var isSetUp = false

    /**
     * Once per editor: the senders of the rule being edited, or one empty sender that should match.
     */
    fun setUpSenders() {
        if (isSetUp) return
        isSetUp = true
        // A missing rule, missing senders or a null list all fall back to an empty list, which
        // then becomes one blank ShouldMatch row.
        val senders = advanceRuleRepository.currentRule.value?.senders?.list.orEmpty()
        sendersList.value = senders.mapIndexed { index, sender -> AddSenderItem(sender.value, false, sender.condition, index) }
            .ifEmpty { listOf(AddSenderItem("", false, SenderCondition.ShouldMatch, 0)) }
    }

    fun addSender() {
        val list = sendersList.value.orEmpty()
        // The new id is one past the highest, so ids stay unique after removals. An empty list
        // gets id 0.
        sendersList.value = list + AddSenderItem("", false, SenderCondition.ShouldMatch, (list.maxOfOrNull { it.id } ?: -1) + 1)
    }

    fun removeSender(item: AddSenderItem) {
        // Matching by id, not by equality, removes exactly the row that was tapped.
        sendersList.value = sendersList.value.orEmpty().filter { it.id != item.id }
    }

    /**
     * Empty senders are left out: a rule without senders forwards from everyone.
     */
    fun toSendersList() = SendersList(
        sendersList.value.orEmpty().filter { it.value.isNotBlank() }.map { Sender(it.value.trim(), it.condition) }
    )
}
