/*
 * Maps an integer classId to one state change on the URL input view model, so callers can pass
 * invoke as a plain click callback. The codes pair up as open and close for each dropdown, 4 to 6
 * pick a method, and both 1 and 9 hide the dialog.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import com.lanvivo.forwardsms.models.URLMethod

class ReceiverHelpAction(
    private val urlInputFieldViewModel: URLInputFieldViewModel,
    private val classId: Int
) {
    operator fun invoke() {
        when (classId) {
            0 -> urlInputFieldViewModel.isHelpVisible.value =
                !(urlInputFieldViewModel.isHelpVisible.value)!!
            1 -> urlInputFieldViewModel.isDialogVisible.value = false
            2 -> urlInputFieldViewModel.isMethodDropdownExpanded.value = true
            3 -> urlInputFieldViewModel.isMethodDropdownExpanded.value = false
            4 -> urlInputFieldViewModel.updateSelectedMethod(
                URLMethod.POST)
            5 -> urlInputFieldViewModel.updateSelectedMethod(
                URLMethod.PUT)
            6 -> urlInputFieldViewModel.updateSelectedMethod(
                URLMethod.GET)
            7 -> urlInputFieldViewModel.isTemplateDropdownExpanded.value = true
            8 -> urlInputFieldViewModel.isTemplateDropdownExpanded.value = false
            9 -> urlInputFieldViewModel.isDialogVisible.value = false
            else -> {
                // Any code outside 0 to 9, such as 10 or -1, shows the dialog.
                urlInputFieldViewModel.isDialogVisible.value = true
            }
        }
    }
}
