/*
 * Keeps the receiver step's edit state as a list of AddReceiverItem in the repository's
 * receiversList. setUpReceivers must run first to load the rule being edited. Adding and removing
 * replace the whole list with a new one. checkForErrors decides whether saving may go on, and
 * toReceiversList turns the rows back into a ReceiversList grouped by contact type.
 */
package com.lanvivo.forwardsms.ui.advancerule.receivers

import androidx.lifecycle.ViewModel
import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository
import com.lanvivo.forwardsms.models.AddReceiverItem
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.models.EmailReceiver
import com.lanvivo.forwardsms.models.ReceiversList
import com.lanvivo.forwardsms.models.SMSReceiver
import com.lanvivo.forwardsms.models.TelegramReceiver
import com.lanvivo.forwardsms.models.URLReceiver

/**
 * Receiver step of the advanced rule editor, over the editor state shared in the repository.
 */
class AdvanceRuleReceiversViewModel(val advanceRuleRepository: AdvanceRuleRepository) : ViewModel() {
    /**
     * Taken from the repository at construction, so writes here reach whatever observes the
     * repository's receiversList.
     */
    val receiversList = advanceRuleRepository.receiversList
    /**
     * Kept per view model instance, so a new view model loads the rule again.
     */
    private var isSetUp = false

    /**
     * Once per editor: the receivers of the rule being edited, or one empty SMS receiver.
     */
    fun setUpReceivers() {
        if (isSetUp) return
        isSetUp = true
        val receivers = advanceRuleRepository.currentRule.value?.receivers
        val items = receivers?.let {
            // Rows are grouped by type in a fixed order: SMS, Email, Telegram, URL. For example, 2
            // SMS receivers and 1 Email receiver give ids 0 and 1 for SMS and id 2 for Email.
            it.smsReceivers.map { r -> r.value to ContactType.SMS } + it.emailReceivers.map { r -> r.value to ContactType.Email } +
                it.telegramReceivers.map { r -> r.value to ContactType.Telegram } + it.urlReceivers.map { r -> r.value to ContactType.URL }
        }.orEmpty().mapIndexed { index, (value, type) -> AddReceiverItem(value, false, type, index) }
        // When there is no rule, or the rule has no receivers, one blank SMS row is still shown to
        // type into.
        receiversList.value = items.ifEmpty { listOf(AddReceiverItem("", false, ContactType.SMS, 0)) }
    }

    fun addReceiver() {
        val list = receiversList.value.orEmpty()
        // The next id is one past the highest, not the list size. After removing id 1 from ids 0,
        // 1, 2, the new row gets 3, so ids never collide. An empty list starts at 0.
        receiversList.value = list + AddReceiverItem("", false, ContactType.SMS, (list.maxOfOrNull { it.id } ?: -1) + 1)
    }

    fun removeReceiver(item: AddReceiverItem) {
        receiversList.value = receiversList.value.orEmpty().filter { it.id != item.id }
    }

    /**
     * The message for the first receiver that is empty or wrong, or null when all can be saved.
     */
    fun checkForErrors(): String? {
        val list = receiversList.value.orEmpty()
        return when {
            // This check comes first. When every row is blank, or there are no rows, this message
            // wins even if some rows are flagged as errors.
            list.none { it.value.isNotBlank() } -> "Please add at least one receiver"
            // Any blank row fails here, so an extra empty row must be removed before saving.
            list.any { it.value.isBlank() || it.hasError } -> "Please correct or remove the receivers marked in red"
            else -> null
        }
    }

    fun toReceiversList(): ReceiversList {
        // Values are trimmed and each row keeps its chosen type. hasError is not read here, so
        // checkForErrors must pass first.
        val list = receiversList.value.orEmpty().filter { it.value.isNotBlank() }
        fun of(type: ContactType) = list.filter { it.type == type }.map { it.value.trim() }
        return ReceiversList(
            of(ContactType.SMS).map(::SMSReceiver),
            of(ContactType.Email).map(::EmailReceiver),
            of(ContactType.Telegram).map(::TelegramReceiver),
            of(ContactType.URL).map(::URLReceiver)
        )
    }
}
