/*
 * Bundles one set of text-field arguments into an object that can be called like a function;
 * calling it passes all eight stored values to TelegramTextField unchanged.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

// Re-invokes TelegramTextField with the captured arguments when the scope recomposes.
class TelegramTextFieldLambda (
    private val value: String,
    private val modifier: Modifier,
    private val hasError: Boolean,
    private val enabled: Boolean,
    private val placeholderText: String,
    private val focusManager: FocusManager,
    private val onError: (Boolean) -> Unit,
    private val onValueChange: (String) -> Unit
) {
    /**
     * Must run inside a composition, because invoke emits TelegramTextField into it.
     */
    @Composable
    operator fun invoke () {
        // The arguments are immutable, so a new value or error state shows only through a new
        // instance.
        TelegramTextField(
            value = value,
            modifier = modifier,
            hasError = hasError,
            enabled = enabled,
            placeholderText = placeholderText,
            focusManager = focusManager,
            onError = onError,
            onValueChange = onValueChange
        )
    }
}
