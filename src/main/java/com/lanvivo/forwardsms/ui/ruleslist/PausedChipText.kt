/*
 * Draws the fixed "Paused" label for a chip inside a row.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.PausedChipText() {
    // The theme's overline style gives small type that changes with the theme's typography.
    Text(
        text = "Paused",
        style = MaterialTheme.typography.overline
    )
}
