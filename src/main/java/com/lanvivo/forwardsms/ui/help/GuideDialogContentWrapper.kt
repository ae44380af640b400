/*
 * Keeps the four GuideDialog arguments so that a plain composable function object can redraw the
 * same guide dialog later.
 */
package com.lanvivo.forwardsms.ui.help

import androidx.compose.runtime.Composable

/** Calls [GuideDialog] again with the captured arguments. */
class GuideDialogContentWrapper(
    private val title: String,
    private val hideDialog: () -> Unit,
    private val guideLinks: List<GuideLink>?,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are forwarded unchanged, and a null guideLinks stays null.
        GuideDialog(title = title,
            hideDialog = hideDialog,
            guideLinks =guideLinks ,
            content = content)
    }
}
