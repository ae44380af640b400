/*
 * Click handler for one contact type menu entry. It writes false to the shared isExpanded state
 * and reports through the caller's onValueChange and updateTypeHandler callbacks.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.runtime.MutableState

import com.lanvivo.forwardsms.models.ContactType

class ContactItemExpandLambda(
    private val onValueChange: (String) -> Unit,
    private val updateTypeHandler: (ContactType) -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    // Collapses the menu, clears the value and switches to the type chosen by classId.
    private fun handleClick() {
        // Ids map 0 to SMS, 1 to Email, 2 to Telegram, and anything else, such as 5 or -1, to URL.
        // The value is emptied before the type changes, so text entered for the old type is not
        // kept.
        when(classId) {
            0 -> {
                isExpanded.value = false
                onValueChange("")
                updateTypeHandler(ContactType.SMS)
            }

            1 -> {
                isExpanded.value = false
                onValueChange("")
                updateTypeHandler(ContactType.Email)
            }

            2 -> {
                isExpanded.value = false
                onValueChange("")
                updateTypeHandler(ContactType.Telegram)
            }

            else -> {
                isExpanded.value = false
                onValueChange("")
                updateTypeHandler(ContactType.URL)
            }
        }
    }
}
