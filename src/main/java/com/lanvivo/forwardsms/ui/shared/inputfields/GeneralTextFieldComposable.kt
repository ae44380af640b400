/*
 * Stores the arguments of one GeneralTextField call so it can be replayed as a (Composer, Int)
 * function. invoke wraps them in a composable lambda and runs it with the given composer.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

class GeneralTextFieldComposable(
    private val value: String,
    private val modifier: Modifier,
    private val hasError: Boolean,
    private val enabled: Boolean,
    private val placeholderText: String,
    private val focusManager: FocusManager,
    private val maxLines: Int,
    private val keyboardOptions: KeyboardOptions,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {
    /**
     * The incoming flags are not used. The saved changed word is passed with bit 0 set, so changed
     * 2 becomes 3 and an odd value stays as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
        GeneralTextField(
            value,
            modifier,
            hasError,
            enabled,
            placeholderText,
            focusManager,
            maxLines,
            keyboardOptions,
            onValueChange
        )
        }
        (content as (Composer, Int) -> Unit)(composer, (changed) or 1)
    }
}
