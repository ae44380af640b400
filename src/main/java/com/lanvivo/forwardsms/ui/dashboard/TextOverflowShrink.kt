package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

// Shrinks the font by 10% on each layout until the text fits, then marks it ready to draw
internal class TextOverflowShrink(
    private val textStyleState: MutableState<TextStyle>,
    private val readyToDrawState: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {
    /**
     * Each overflow writes a smaller style, which forces another layout pass; for example, 20sp
     * becomes 18sp, then 16.2sp, until the text fits.
     */
    override operator fun invoke(result: TextLayoutResult) {
        if (result.didOverflowWidth) {
            textStyleState.value = textStyleState.value.copy(fontSize = textStyleState.value.fontSize * 0.9)
        } else {
            // Never set back to false here, so later overflows still shrink the text but don't
            // hide it again.
            readyToDrawState.value = true
        }
    }
}
