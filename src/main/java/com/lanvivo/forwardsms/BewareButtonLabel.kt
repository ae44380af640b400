package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.app.NavUtils

import com.lanvivo.forwardsms.models.URLMethod

import kotlin.jvm.internal.Ref

// Button labels: mode 0 is the proceed countdown text, mode 1 an options dropdown,
// any other mode the receiver options dropdown showing the selected URL method
class `BewareActivityKt$BewareView$2$1$3$3`(val mode: Int, val proceedText: Ref.ObjectRef<Any?>) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * What proceedText holds depends on mode: a MutableState<String> for 0, a plain String for 1,
     * and a State holding a URLMethod otherwise. Any other content fails with a cast error.
     */
    override fun invoke(rowScope: RowScope, composer: androidx.compose.runtime.Composer, i: Int) {
        val companion: Modifier.Companion = Modifier.Companion
        when (mode) {
            0 -> {
                // Draws unless the changed flags report no change and the composer allows
                // skipping. In that case the whole group is skipped.
                if ((i and 81) != 16 || !composer.skipping) {
                    TextKt.Text__4IGK_g((proceedText.element as MutableState<String>).value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    return
                }
                composer.skipToGroupEnd()
            }

            1 -> {
                if ((i and 81) != 16 || !composer.skipping) {
                    TextKt.Text__4IGK_g(
                        proceedText.element as String,
                        OffsetKt.padding_3ABfNKs(companion, 0f),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        131068
                    )
                    // The icon comes after the text in the same row, so the arrow sits to the
                    // right of the label.
                    IconKt.Icon_ww6aTOc(
                        NavUtils.getArrowDropDown(),
                        "Show Options",
                        OffsetKt.padding_3ABfNKs(companion, 0f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    return
                }
                composer.skipToGroupEnd()
            }

            else -> {
                if ((i and 81) != 16 || !composer.skipping) {
                    // The state must hold a non-null URLMethod. A null value throws here instead
                    // of drawing an empty label.
                    val value = (proceedText.element as State<*>).value!!
                    TextKt.Text__4IGK_g(
                        (value as URLMethod).label,
                        OffsetKt.padding_3ABfNKs(companion, 0f),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        131068
                    )
                    IconKt.Icon_ww6aTOc(
                        NavUtils.getArrowDropDown(),
                        "Show Receiver Options",
                        OffsetKt.padding_3ABfNKs(companion, 0f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
