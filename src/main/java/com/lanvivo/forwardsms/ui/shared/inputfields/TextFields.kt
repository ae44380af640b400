/*
 * Provides the outlined text fields used by the input screens: a shared base plus general,
 * Telegram, email and phone variants. The variants differ only in their keyboard type and in the
 * TextFieldChangeHandler class they pass. Errors leave through onError, but a field only displays
 * the hasError it is given, so the caller must store that result and pass it back for the outline
 * to change.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import android.util.Patterns
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Empty text is rejected before the pattern is tried, and Patterns.EMAIL_ADDRESS must then match
 * the whole string.
 */
fun isValidEmail(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * The outlined field every input field is built on. activityLaunchButton is its trailing slot;
 * Done clears the focus.
 */
@Composable
fun BaseTextField(
    value: String,
    hasError: Boolean,
    enabled: Boolean = true,
    placeholderText: String = "",
    maxLines: Int = 1,
    focusManager: FocusManager = LocalFocusManager.current,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    activityLaunchButton: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        isError = hasError,
        placeholder = { Text(placeholderText) },
        trailingIcon = activityLaunchButton,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    )
}

@Composable
fun GeneralTextField(
    value: String,
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    enabled: Boolean = true,
    placeholderText: String = "",
    focusManager: FocusManager = LocalFocusManager.current,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    onValueChange: (String) -> Unit
) {
    // There is no trailing slot, and the change callback is passed on unchecked, so the outline
    // turns red only when the caller's hasError does.
    BaseTextField(value, hasError, enabled, placeholderText, maxLines, focusManager, modifier, keyboardOptions, null, onValueChange)
}

/**
 * A Telegram receiver only has to be non-empty.
 */
@Composable
fun TelegramTextField(
    value: String,
    modifier: Modifier,
    hasError: Boolean,
    enabled: Boolean,
    placeholderText: String,
    focusManager: FocusManager,
    onError: (Boolean) -> Unit,
    onValueChange: (String) -> Unit
) {
    // Keyboard options stay at the base default, a text keyboard with Done.
    BaseTextField(
        value, hasError, enabled, placeholderText, 1, focusManager, modifier,
        onValueChange = TextFieldChangeHandler(onValueChange, hasError, onError, 2)
    )
}

@Composable
fun EmailTextField(
    value: String,
    modifier: Modifier,
    hasError: Boolean,
    enabled: Boolean,
    placeholderText: String,
    focusManager: FocusManager,
    onError: (Boolean) -> Unit,
    onValueChange: (String) -> Unit
) {
    // The email keyboard is only an input hint; validity still comes from isValidEmail through
    // classId 0.
    BaseTextField(
        value, hasError, enabled, placeholderText, 1, focusManager, modifier,
        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        onValueChange = TextFieldChangeHandler(onValueChange, hasError, onError, 0)
    )
}

@Composable
fun PhoneTextField(
    value: String,
    modifier: Modifier,
    hasError: Boolean,
    enabled: Boolean,
    placeholderText: String,
    focusManager: FocusManager,
    onError: (Boolean) -> Unit,
    onValueChange: (String) -> Unit
) {
    // classId 1 requires non-empty text matched in full by the phone pattern.
    BaseTextField(
        value, hasError, enabled, placeholderText, 1, focusManager, modifier,
        KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        onValueChange = TextFieldChangeHandler(onValueChange, hasError, onError, 1)
    )
}
