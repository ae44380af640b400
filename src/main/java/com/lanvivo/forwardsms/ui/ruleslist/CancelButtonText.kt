/*
 * Draws the fixed "Cancel" label for a row slot, such as a button's content.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CancelButtonText() {
    // One dp of vertical padding adds one dp above and one below the text.
    Text(
        "Cancel",
        modifier = Modifier.padding(vertical = 1.dp)
    )
}
