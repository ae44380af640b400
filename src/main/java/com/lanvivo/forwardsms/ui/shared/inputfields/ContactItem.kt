/*
 * Builds one row for a contact entry: an optional type picker, the input field chosen by
 * contactType, and an optional delete button. The picker is an outlined button showing the current
 * type's icon. It opens a dropdown of four items, each handled by a ContactItemExpandLambda that
 * holds onTextChanged, onSelect and the expanded flag. The phone, email and Telegram fields
 * validate their own text. The URL field reports through a TextFieldChangeHandler. The general
 * field has no onError path, so typing in it never changes hasError.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLInputField
import com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLInputFieldViewModel

/**
 * One receiver (or sender) input: a button choosing its contact type when canChangeType is true,
 * the field for that type, and a delete button when canDeleteItem is true.
 *
 * onDelete: the delete button was pressed. onSelect: another contact type was chosen (the
 * value is cleared first). onError: the field's error state changed. onTextChanged: the value
 * changed; a URL receiver's value is the id of its stored URL target. index tells the URL targets
 * of one screen apart.
 */
@Composable
fun ContactItem(
    value: String,
    contactType: ContactType,
    hasError: Boolean,
    canDeleteItem: Boolean,
    onDelete: () -> Unit,
    onSelect: (ContactType) -> Unit,
    onError: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    canChangeType: Boolean = true,
    placeHolderText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    index: Int? = null,
    onTextChanged: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The menu's open flag belongs to this row; it survives recomposition but resets to closed
    // when the row leaves the composition.
    val isExpanded = remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (canChangeType) {
            Box {
                OutlinedButton(
                    onClick = { isExpanded.value = true },
                    contentPadding = PaddingValues(horizontal = 4.dp),
                ) {
                    // The icon is built from the current contactType, so the button always shows
                    // the type whose field follows.
                    ContactItemTypeIconLambda(contactType, 0)(this)
                }
                // Dismissing the menu only closes it; the type and value stay unchanged.
                DropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
                    DropdownMenuItem(
                        onClick = ContactItemExpandLambda(onTextChanged, onSelect, isExpanded, 0)
                    ) {
                        ContactItemTypeIconLambda(ContactType.SMS, 1)(this)
                    }
                    DropdownMenuItem(onClick = ContactItemExpandLambda(onTextChanged, onSelect, isExpanded, 1)) {
                        lambda_1(this, currentComposer, 0)
                    }
                    DropdownMenuItem(onClick = ContactItemExpandLambda(onTextChanged, onSelect, isExpanded, 2)) {
                        lambda_2(this, currentComposer, 0)
                    }
                    DropdownMenuItem(onClick = ContactItemExpandLambda(onTextChanged, onSelect, isExpanded, 3)) {
                        lambda_3(this, currentComposer, 0)
                    }
                }
            }
            Spacer(modifier = Modifier.size(5.dp))
        }
        // weight(1f) gives the field all the row width left beside the picker and the delete
        // button; the caller's modifier is chained after it.
        val fieldModifier = Modifier.weight(1f).then(modifier)
        // A null placeHolderText falls back to a per-type English prompt, or to empty text for
        // General. The true passed to every field is enabled. The URL branch keys its Hilt view
        // model on index, so each URL row on a screen keeps its own target state, while rows
        // without an index all share key 0.
        when (contactType) {
            ContactType.SMS -> PhoneTextField(
                value, fieldModifier, hasError, true, placeHolderText ?: "Enter phone number", focusManager, onError, onTextChanged
            )
            ContactType.Email -> EmailTextField(
                value, fieldModifier, hasError, true, placeHolderText ?: "Enter email address", focusManager, onError, onTextChanged
            )
            ContactType.Telegram -> TelegramTextField(
                value, fieldModifier, hasError, true, placeHolderText ?: "Enter Telegram chat id", focusManager, onError, onTextChanged
            )
            // Saving the target hands its id on; an empty id is an error.
            ContactType.URL -> URLInputField(
                value, fieldModifier, hasError, true, placeHolderText ?: "Set up URL target", focusManager, 1, index ?: 0,
                TextFieldChangeHandler(onTextChanged, hasError, onError, 2),
                hiltViewModel<URLInputFieldViewModel>(key = "url-target-${index ?: 0}")
            )
            // Only General receives the caller's keyboardOptions. Here hasError is only displayed,
            // because no onError is passed.
            ContactType.General -> GeneralTextField(
                value, fieldModifier, hasError, true, placeHolderText ?: "", focusManager, 1, keyboardOptions, onTextChanged
            )
        }
        // Without canDeleteItem no button is composed, and the weighted field takes that space
        // too.
        if (canDeleteItem) {
            IconButton(onClick = onDelete) {
                lambda_4(currentComposer, 0)
            }
        }
    }
}
