/*
 * Shows a Material alert dialog only while openDialog is true, and reports every way of closing it
 * through the one dismissHandler. The dialog keeps no open state of its own, so it stays on screen
 * until the caller recomposes with openDialog false.
 */
package com.lanvivo.forwardsms

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * A message dialog. The primary button hands true to dismissHandler, the secondary one false, and
 * a tap outside (when allowed) null.
 */
@Composable
fun AlertDialogView(
    title: String = "",
    openDialog: Boolean,
    message: String,
    showSecondaryButton: Boolean = false,
    allowTapOut: Boolean = true,
    primaryButtonLabel: String = "OK",
    secondaryButtonLabel: String = "Cancel",
    dismissHandler: (Any?) -> Unit,
) {
    if (!openDialog) return
    // With showSecondaryButton false, the dismiss slot gets null and only the primary button
    // shows. allowTapOut feeds both dismiss properties, so turning it off also ignores the back
    // key.
    AlertDialog(
        onDismissRequest = { dismissHandler(null) },
        title = { AlertDialogTitle(title, 0) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = { dismissHandler(true) }) { AlertDialogButtonContent(primaryButtonLabel, 0) }
        },
        dismissButton = if (showSecondaryButton) {
            { TextButton(onClick = { dismissHandler(false) }) { AlertDialogButtonContent(secondaryButtonLabel, 0) } }
        } else null,
        properties = DialogProperties(dismissOnBackPress = allowTapOut, dismissOnClickOutside = allowTapOut),
    )
}
