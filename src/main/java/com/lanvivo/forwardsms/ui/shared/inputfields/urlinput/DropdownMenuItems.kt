/*
 * Fills an open dropdown menu with items chosen by classId: zero gives the three HTTP method
 * choices, and any other value gives one item per body template. Each item only forwards its click
 * to the view model, either through ReceiverHelpAction or by handing over a template.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable

class DropdownMenuItems(
    private val urlInputFieldViewModel: URLInputFieldViewModel,
    private val classId: Int
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            // HTTP method options
            0 -> {
                // Codes 4, 5 and 6 make ReceiverHelpAction select POST, PUT and GET, which is also
                // the order the items appear on screen.
                DropdownMenuItem(
                    onClick = ReceiverHelpAction(urlInputFieldViewModel, 4)::invoke,
                    content = { postMethodLabel() }
                )
                DropdownMenuItem(
                    onClick = ReceiverHelpAction(urlInputFieldViewModel, 5)::invoke,
                    content = { putMethodLabel() }
                )
                DropdownMenuItem(
                    onClick = ReceiverHelpAction(urlInputFieldViewModel, 6)::invoke,
                    content = { getMethodLabel() }
                )
            }
            // body templates
            else -> {
                // Items follow the enum's declaration order, and each click passes that template
                // to updateBodyToTemplate.
                URLTargetTemplate.values().forEach { template ->
                    DropdownMenuItem(
                        onClick = {
                            urlInputFieldViewModel.updateBodyToTemplate(template)
                        },
                        content = { templateLabel(template) }
                    )
                }
            }
        }
    }
}
