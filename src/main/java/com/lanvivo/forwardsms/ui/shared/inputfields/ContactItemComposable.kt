/*
 * Captures all arguments of one ContactItem call so it can be run later as a (Composer, Int)
 * function. invoke wraps them in a composable lambda and calls it with the given composer.
 * placeholderText and index may be null and are handed to ContactItem unchanged, along with the
 * delete, type and error handlers.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.lanvivo.forwardsms.models.ContactType

class ContactItemComposable(
    private val value: String,
    private val contactType: ContactType,
    private val hasError: Boolean,
    private val canDeleteItem: Boolean,
    private val deleteHandler: () -> Unit,
    private val updateTypeHandler: (ContactType) -> Unit,
    private val onError: (Boolean) -> Unit,
    private val inputModifier: Modifier,
    private val canChangeType: Boolean,
    private val placeholderText: String?,
    private val keyboardOptions: KeyboardOptions,
    private val index: Int?,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit  {
    /**
     * As a worked case, changed 4 becomes 5, while 5 stays 5. The captured values are fixed, so
     * showing a different value, type or error state needs a new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 of the first word is set to force the call to run; the composable lambda carries
        // one changed word.
        val content: @Composable () -> Unit = {
        ContactItem(
            value,
            contactType,
            hasError,
            canDeleteItem,
            deleteHandler,
            updateTypeHandler,
            onError,
            inputModifier,
            canChangeType,
            placeholderText,
            keyboardOptions,
            index,
            onValueChange
        )
        }
        (content as (Composer, Int) -> Unit)(composer, (changed) or 1)
    }
}
