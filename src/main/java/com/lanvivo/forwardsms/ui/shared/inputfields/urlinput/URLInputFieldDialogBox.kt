/*
 * Lays out the URL config dialog inside a BoxWithConstraints scope. It reads the available height,
 * wraps the content in a padded, vertically scrollable card, and hands every other field unchanged
 * to URLInputFieldDialogCard. The extension receiver is what gives invoke access to constraints
 * and maxHeight, so it can only be called with a BoxWithConstraintsScope in reach, as
 * URLInputFieldDialogContent does.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.models.URLMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class URLInputFieldDialogBox(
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
    operator fun BoxWithConstraintsScope.invoke() {
        // unbounded height is passed on as infinity
        val maxHeight = if (constraints.hasBoundedHeight) this.maxHeight.value else Float.POSITIVE_INFINITY
        // padding comes before verticalScroll, so the 10dp margin stays fixed while the content
        // scrolls with scrollState. IntrinsicSize.Min sizes the card to its content's minimum
        // intrinsic height.
        Card(
            modifier = Modifier
                .padding(10.dp)
                .verticalScroll(scrollState)
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(5.dp),
        ) {
            // The card object is built and immediately invoked by the trailing ().
            URLInputFieldDialogCard(
                urlInputFieldViewModel = urlInputFieldViewModel,
                maxHeight = maxHeight,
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
            )()
        }
    }
}
