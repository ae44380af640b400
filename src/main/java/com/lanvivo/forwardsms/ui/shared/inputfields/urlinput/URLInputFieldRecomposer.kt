/*
 * Holds the ten arguments of a URLInputField call as fields, so the composable can be created as
 * an object and drawn later by invoking it. invoke forwards every value unchanged, including
 * index, the onValueChange callback and the shared view model.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

class URLInputFieldRecomposer(
    private val value: String,
    private val modifier: Modifier,
    private val hasError: Boolean,
    private val enabled: Boolean,
    private val placeholderText: String,
    private val focusManager: FocusManager,
    private val maxLines: Int,
    private val index: Int,
    private val onValueChange: (target: String) -> Unit,
    private val urlInputFieldViewModel: URLInputFieldViewModel
) {
    @Composable
    operator fun invoke() {
        URLInputField(
            value = value,
            modifier = modifier,
            hasError = hasError,
            enabled = enabled,
            placeholderText = placeholderText,
            focusManager = focusManager,
            maxLines = maxLines,
            index = index,
            onValueChange = onValueChange,
            urlInputFieldViewModel = urlInputFieldViewModel,
        )
    }
}
