/*
 * Holds every argument for one BaseTextField call so the call can be replayed later as a
 * (Composer, Int) function. invoke wraps the stored arguments in a composable lambda and runs it
 * with the given composer, so each call draws the field with the value, error state, handlers and
 * launch button captured at construction.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

class BaseTextFieldLambda(
    private val value: String,
    private val hasError: Boolean,
    private val enabled: Boolean,
    private val placeholderText: String,
    private val maxLines: Int,
    private val focusManager: FocusManager,
    private val modifier: Modifier,
    private val keyboardOptions: KeyboardOptions,
    private val activityLaunchButton: @Composable () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored; the saved changed is passed instead, with bit 0 set so the
     * call runs rather than being skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The cast works because a composable lambda takes a Composer and a changed word when it
        // runs. The captured values are fixed, so drawing different ones needs a new instance. For
        // example, changed 6 becomes 7, while 7 stays 7.
        val content: @Composable () -> Unit = {
        BaseTextField(
            value,
            hasError,
            enabled,
            placeholderText,
            maxLines,
            focusManager,
            modifier,
            keyboardOptions,
            activityLaunchButton,
            onValueChange)
        }
        (content as (Composer, Int) -> Unit)(composer, (changed) or 1)
    }
}
