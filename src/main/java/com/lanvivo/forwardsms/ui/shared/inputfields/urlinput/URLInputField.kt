/*
 * Provides the URL receiver field and its editing dialog, both backed by one
 * URLInputFieldViewModel. The field is a disabled text field showing the model's hintName. A tap
 * on it or on its edit icon runs ReceiverHelpAction with 10, and the dialog is composed while
 * isDialogVisible is true. The dialog body collects the model's LiveData as state, works out the
 * border colours and hands everything, with onValueChange, to URLInputFieldDialogContent.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.data.urltarget.URLTargetContentType
import com.lanvivo.forwardsms.models.URLMethod
import com.lanvivo.forwardsms.ui.shared.inputfields.BaseTextField
import com.lanvivo.forwardsms.ui.shared.liveState
import kotlin.jvm.internal.Ref

/**
 * A URL receiver: shows the hint name of its target and opens the target dialog. value is the
 * stored target's id; saving the dialog hands the target's id to onValueChange.
 */
@Composable
fun URLInputField(
    value: String,
    modifier: Modifier,
    hasError: Boolean,
    enabled: Boolean,
    placeholderText: String,
    focusManager: FocusManager,
    maxLines: Int,
    index: Int,
    onValueChange: (target: String) -> Unit,
    urlInputFieldViewModel: URLInputFieldViewModel,
) {
    // Keyed on value, so the setter runs whenever the target id changes, and not on every
    // recomposition.
    LaunchedEffect(value) { URLInputFieldTargetSetter(urlInputFieldViewModel, value)() }
    // hintName starts empty, so the placeholder shows until the model supplies a name.
    val hintName = urlInputFieldViewModel.hintName.liveState("")
    val isDialogVisible = urlInputFieldViewModel.isDialogVisible.liveState(false)
    // The same action object serves the field's clickable modifier and the edit icon, and both are
    // gated by the enabled parameter; the inner field is always passed enabled = false and an
    // empty change callback.
    val openDialog = ReceiverHelpAction(urlInputFieldViewModel, 10)
    // The field itself takes no typing: the target is edited in the dialog.
    BaseTextField(
        value = hintName.value,
        hasError = hasError,
        enabled = false,
        placeholderText = placeholderText,
        maxLines = maxLines,
        focusManager = focusManager,
        modifier = modifier.clickable(enabled = enabled, onClick = openDialog::invoke),
        activityLaunchButton = {
            IconButton(onClick = openDialog::invoke, enabled = enabled) {
                // The index in the description tells apart several URL edit buttons on one screen
                // for accessibility services.
                Icon(painterResource(R.drawable.ic_outline_edit_24), contentDescription = "Edit URL target $index")
            }
        },
        onValueChange = {}
    )
    // The dialog exists only while the model's flag is true; once the flag turns false, the
    // dialog's composition and its remembered state are dropped.
    if (isDialogVisible.value) {
        // Back or an outside tap runs ReceiverHelpAction with 1; the dialog stays open until the
        // model's flag turns false.
        Dialog(onDismissRequest = ReceiverHelpAction(urlInputFieldViewModel, 1)::invoke) {
            URLInputFieldView(urlInputFieldViewModel, onValueChange)
        }
    }
}

/**
 * The target dialog's body: method, URL, body with templates, cancel and save.
 */
@Composable
fun URLInputFieldView(urlInputFieldViewModel: URLInputFieldViewModel, onValueChange: (String) -> Unit = {}) {
    // Each State is placed in a Ref.ObjectRef holder before it is handed on. url and body may be
    // null. The other values get explicit defaults: body visible, dropdowns closed, method POST.
    val url = Ref.ObjectRef<State<String?>>().apply { element = urlInputFieldViewModel.url.liveState() }
    val body = Ref.ObjectRef<State<String?>>().apply { element = urlInputFieldViewModel.body.liveState() }
    val isBodyVisible = Ref.ObjectRef<State<Boolean>>().apply { element = urlInputFieldViewModel.isBodyVisible.liveState(true) }
    val isMethodDropdownExpanded = Ref.ObjectRef<State<Boolean>>()
        .apply { element = urlInputFieldViewModel.isMethodDropdownExpanded.liveState(false) }
    val selectedMethod = Ref.ObjectRef<State<URLMethod>>().apply { element = urlInputFieldViewModel.method.liveState(URLMethod.POST) }
    val isTemplateDropdownExpanded = Ref.ObjectRef<State<Boolean>>()
        .apply { element = urlInputFieldViewModel.isTemplateDropdownExpanded.liveState(false) }
    // Both validity flags default to true, so no error border shows before the model reports.
    val isValidURL = urlInputFieldViewModel.isValidURL.liveState(true)
    val isValidBody = urlInputFieldViewModel.isValidBody.liveState(true)
    // The interaction sources are remembered so focus tracking survives recomposition; each one is
    // shared by its field and its borderColor call.
    val urlInteractionSource = remember { MutableInteractionSource() }
    val bodyInteractionSource = remember { MutableInteractionSource() }
    // The content is built and invoked at once with (). A null urlTargetID labels the confirm
    // button Save, and an existing id labels it Update.
    URLInputFieldDialogContent(
        scrollState = rememberScrollState(),
        urlInputFieldViewModel = urlInputFieldViewModel,
        urlBorderColor = borderColor(isValidURL.value, urlInteractionSource),
        url = url,
        urlInteractionSource = urlInteractionSource,
        isBodyVisible = isBodyVisible,
        bodyBorderColor = borderColor(isValidBody.value, bodyInteractionSource),
        body = body,
        bodyInteractionSource = bodyInteractionSource,
        isMethodDropdownExpanded = isMethodDropdownExpanded,
        selectedMethod = selectedMethod,
        isTemplateDropdownExpanded = isTemplateDropdownExpanded,
        scope = rememberCoroutineScope(),
        onValueChange = onValueChange,
        confirmButtonLabel = if (urlInputFieldViewModel.urlTargetID == null) "Save" else "Update"
    )()
}

// Invalid text is outlined in the error colour, the focused field in the primary one.
@Composable
private fun borderColor(isValid: Boolean, interactionSource: MutableInteractionSource): Color = when {
    // Validity is checked before focus, so a focused invalid field shows the error colour, and a
    // valid unfocused field has a transparent border.
    !isValid -> MaterialTheme.colors.error
    interactionSource.collectIsFocusedAsState().value -> MaterialTheme.colors.primary
    else -> Color.Transparent
}

/**
 * "Content types" toggles the list of placeholders a URL or body may hold.
 */
@Composable
fun urlReceiverHelp(urlInputFieldViewModel: URLInputFieldViewModel) {
    val isHelpVisible = urlInputFieldViewModel.isHelpVisible.liveState(false)
    Column {
        // The whole row, text and icon alike, is one click target that runs ReceiverHelpAction
        // with 0.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable(onClick = ReceiverHelpAction(urlInputFieldViewModel, 0)::invoke)
        ) {
            Text("Content types", color = colorResource(R.color.link))
            Spacer(modifier = Modifier.size(5.dp))
            Icon(
                painterResource(R.drawable.ic_baseline_help_outline_20),
                contentDescription = "Content types help",
                tint = colorResource(R.color.link)
            )
        }
        // Writes one caption for each URLTargetContentType entry, in declaration order, in the
        // form label: description.
        if (isHelpVisible.value) {
            URLTargetContentType.entries.forEach {
                Text("${it.label}: ${it.description}", style = MaterialTheme.typography.caption)
            }
        }
    }
}

@Composable
fun RowScope.selectedMethodLabel(selectedMethod: URLMethod) {
    // The RowScope receiver means this can only be called inside a Row; the text and the arrow sit
    // side by side in it.
    Text(text = selectedMethod.label)
    Icon(Icons.Default.ArrowDropDown, contentDescription = "Show Methods")
}

@Composable
fun RowScope.postMethodLabel() = lambda_1()

@Composable
fun RowScope.putMethodLabel() = lambda_2()

@Composable
fun RowScope.getMethodLabel() = lambda_3()

@Composable
fun RowScope.cancelLabel() = lambda_4()

@Composable
fun templateLabel(template: URLTargetTemplate) {
    // Only the label is shown; the template's body is not previewed here.
    Text(text = template.label)
}
