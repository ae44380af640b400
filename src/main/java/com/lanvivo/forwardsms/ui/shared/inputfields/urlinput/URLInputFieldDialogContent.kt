/*
 * Gives the URL config dialog its measuring box: a BoxWithConstraints that fills all available
 * space, inside which a URLInputFieldDialogBox is built from the fifteen values this class holds
 * and then drawn. The box reads those constraints to size the fields, so the dialog's available
 * height is fixed here.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanvivo.forwardsms.models.URLMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class URLInputFieldDialogContent(
    private val scrollState: ScrollState,
    private val urlInputFieldViewModel: URLInputFieldViewModel,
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
        // fillMaxSize makes the constraints reflect the full space the parent allows, and that
        // space becomes maxHeight further down.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // URLInputFieldDialogBox declares invoke as an extension on BoxWithConstraintsScope
            // inside the class, so calling it needs both receivers. with supplies the box object,
            // and the BoxWithConstraints lambda supplies the scope. All fields pass through
            // without change.
            with(URLInputFieldDialogBox(
                scrollState = scrollState,
                urlInputFieldViewModel = urlInputFieldViewModel,
                urlBorderColor = urlBorderColor,
                url = url,
                urlInteractionSource = urlInteractionSource,
                isBodyVisible = isBodyVisible,
                bodyBorderColor = bodyBorderColor,
                body = body,
                bodyInteractionSource = bodyInteractionSource,
                isMethodDropdownExpanded = isMethodDropdownExpanded,
                selectedMethod = selectedMethod,
                isTemplateDropdownExpanded = isTemplateDropdownExpanded,
                scope = scope,
                onValueChange = onValueChange,
                confirmButtonLabel = confirmButtonLabel
            )) { invoke() }
        }
    }
}
