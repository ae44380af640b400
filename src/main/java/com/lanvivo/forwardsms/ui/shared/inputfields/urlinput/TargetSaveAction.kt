/*
 * Saves the target, passing onValueChange to the view model, and only afterwards hides the dialog.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

class TargetSaveAction(private val urlInputFieldViewModel: URLInputFieldViewModel, private val onValueChange: (String) -> Unit) {
    operator fun invoke() {
        urlInputFieldViewModel.saveOrUpdateTarget(onValueChange)
        urlInputFieldViewModel.isDialogVisible.value = false
    }
}
