/*
 * Chooses what to draw from classId: zero draws urlReceiverHelp, and every other value draws the
 * full URLInputFieldView, both using the same view model.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.runtime.Composable

class ReceiverHelpComposable(
    private val urlInputFieldViewModel: URLInputFieldViewModel,
    private val classId: Int
) {
    @Composable
    operator fun invoke() {
        return when (classId) {
            0 -> {
                urlReceiverHelp(urlInputFieldViewModel)
            }
            else -> {
                URLInputFieldView(urlInputFieldViewModel)
            }
        }
    }
}
