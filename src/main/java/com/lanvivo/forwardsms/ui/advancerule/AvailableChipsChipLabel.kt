/*
 * Returns a RowScope composable lambda that shows the chip's label as plain Text, wherever a row
 * content lambda is expected.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.lanvivo.forwardsms.models.ContentChip

@Composable
internal fun AvailableChipsChipLabel(
    chip : ContentChip
): @Composable RowScope.() -> Unit = {
    Text(
        text = chip.label
    )
}
