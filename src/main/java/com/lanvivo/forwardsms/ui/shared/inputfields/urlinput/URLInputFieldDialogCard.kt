/*
 * Draws the body of the URL config dialog: a title bar, a method picker, the receiver help, a URL
 * field, an optional body field with a template picker, and cancel and confirm buttons. Displayed
 * values come from the Ref-held State objects passed in, which are read through element.value
 * during composition. Clicks and edits go to the view model, either directly or through helper
 * objects such as DropdownMenuItems, UrlTextChangeHandler and TargetSaveAction. Field heights
 * scale with maxHeight, and saving runs on the given coroutine scope.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.models.URLMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each Ref field is dereferenced on every composition, so the card shows whatever State the holder
 * keeps in element at that time.
 */
class URLInputFieldDialogCard(
    private val urlInputFieldViewModel: URLInputFieldViewModel,
    private val maxHeight: Float,
    private val urlBorderColor: Color,
    private val url: Ref.ObjectRef<State<String?>>,
    private val urlInteractionSource: MutableInteractionSource,
    private val isBodyVisible: Ref.ObjectRef<State<Boolean>>,
    private val bodyBorderColor: Color,
    private val body: Ref.ObjectRef<State<String?>>,
    private val bodyInteractionSource: MutableInteractionSource,
    private val isMethodDropdownExpanded: Ref.ObjectRef<State<Boolean>>,
    private val selectedMethod: Ref.ObjectRef<State<URLMethod>>,
    private val isTemplateDropdownExpanded: Ref.ObjectRef<State<Boolean>>,
    private val scope: CoroutineScope,
    private val onValueChange: (String) -> Unit,
    private val confirmButtonLabel: String
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier) {

            // The title bar is a full-width strip in the theme's primary colour behind white text.
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(MaterialTheme.colors.primary, RectangleShape)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(
                    text = "Edit URL Config",
                    color = Color.White,
                    style = MaterialTheme.typography.h6
                )
            }
            Column(modifier = Modifier.padding(10.dp)) {
                Text("Method")
                // The button and its DropdownMenu share this Box, so the menu is placed relative
                // to the button.
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // Clicking writes true to the view model's isMethodDropdownExpanded, but the
                    // menu itself opens only when the isMethodDropdownExpanded ref's State reads
                    // true.
                    OutlinedButton(
                        onClick = {
                            urlInputFieldViewModel.isMethodDropdownExpanded.value = true
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        // Shows the method held in the selectedMethod ref, so a choice made
                        // through DropdownMenuItems appears here once that State changes.
                        selectedMethodLabel(selectedMethod = selectedMethod.element.value)
                    }
                    // This card closes the menu only on dismiss, for example a tap outside, by
                    // writing false to the view model's flag.
                    DropdownMenu(
                        expanded = isMethodDropdownExpanded.element.value,
                        onDismissRequest = {
                            urlInputFieldViewModel.isMethodDropdownExpanded.value = false
                        }
                    ) {
                        // classId 0 fills the menu with the POST, PUT and GET items.
                        DropdownMenuItems(urlInputFieldViewModel = urlInputFieldViewModel, classId = 0)()
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                urlReceiverHelp(urlInputFieldViewModel)
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "URL")
                // The url ref must hold a non-null string because of !!. Each edit goes through
                // UrlTextChangeHandler with classId 0, which recomputes isValidURL and stores the
                // text. The height is one sixth of maxHeight, so 600 gives 100dp.
                OutlinedTextField(
                    value = url.element.value!!,
                    onValueChange = UrlTextChangeHandler(urlInputFieldViewModel = urlInputFieldViewModel, classId = 0)::invoke,
                    modifier = Modifier
                        .height((maxHeight / 6).dp)
                        .fillMaxWidth()
                        .border(1.dp, urlBorderColor, shape = MaterialTheme.shapes.small),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                    interactionSource = urlInteractionSource
                )
                // The body section appears only while the isBodyVisible ref reads true. When it
                // reads false, the template picker and body field are not composed at all.
                if (isBodyVisible.element.value) {
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom,
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) {
                        Text(text = "Body")
                        // Uses the same pattern as the method picker: a clickable label writes
                        // true to isTemplateDropdownExpanded in the view model, and the
                        // DropdownMenu follows the isTemplateDropdownExpanded ref.
                        Box(contentAlignment = Alignment.TopStart) {
                            // clickable sits before padding, so the padded area inside the border
                            // also takes taps.
                            Row(horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .border(1.dp, Color.LightGray, shape = MaterialTheme.shapes.small)
                                    .clickable {
                                        urlInputFieldViewModel.isTemplateDropdownExpanded.value = true
                                    }
                                    .padding(horizontal = 10.dp, vertical = 2.dp)) {
                                Text(
                                    text = "Templates",
                                    modifier = Modifier.padding(0.dp),
                                    color = MaterialTheme.colors.primary
                                )
                                Icon(
                                    imageVector = Icons.Default.ArrowDropDown,
                                    contentDescription = "Show Receiver Options",
                                    modifier = Modifier.padding(0.dp),
                                    tint = MaterialTheme.colors.primary
                                )
                            }
                            DropdownMenu(
                                expanded = isTemplateDropdownExpanded.element.value,
                                onDismissRequest = {
                                    urlInputFieldViewModel.isTemplateDropdownExpanded.value = false
                                }
                            ) {
                                // Any non-zero classId gives one item per URLTargetTemplate.
                                DropdownMenuItems(urlInputFieldViewModel = urlInputFieldViewModel, classId = 1)()
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    // The body ref must also hold a non-null string, and edits go to updateBody
                    // through UrlTextChangeHandler with classId 1. The body field is a third of
                    // maxHeight, twice the URL field's height, so 600 gives 200dp.
                    OutlinedTextField(
                        value = body.element.value!!,
                        onValueChange = UrlTextChangeHandler(urlInputFieldViewModel = urlInputFieldViewModel, classId = 1)::invoke,
                        modifier = Modifier
                            .height((maxHeight / 3).dp)
                            .fillMaxWidth()
                            .border(1.dp, bodyBorderColor, shape = MaterialTheme.shapes.small),
                        interactionSource = bodyInteractionSource
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Cancel hides the dialog directly, without saving.
                    OutlinedButton(onClick = { urlInputFieldViewModel.isDialogVisible.value = false }) {
                        cancelLabel()
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The enabled state comes from canSaveOrUpdateTarget and is re-read on every
                    // composition of the card.
                    Button(
                        onClick = {
                            scope.launch {
                                // The save runs in a coroutine on the passed scope, so the click
                                // returns at once. TargetSaveAction saves first and hides the
                                // dialog afterwards.
                                TargetSaveAction(urlInputFieldViewModel = urlInputFieldViewModel, onValueChange = onValueChange)()
                            }
                        },
                        enabled = urlInputFieldViewModel.canSaveOrUpdateTarget()
                    ) {
                        Text(confirmButtonLabel)
                    }
                }
            }
        }
    }
}
