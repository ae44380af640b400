/*
 * Draws a full-width row filled with the theme's primary colour that holds the fixed "Test Rule"
 * heading.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun TestRuleRow() {
    // The background comes before the padding in the chain, so the colour also fills the padded
    // edges. The text sits 12 dp in from each side and 8 dp from the top and bottom.
    Row(
        Modifier
            .background(MaterialTheme.colors.primary, RectangleShape)
            .fillMaxWidth(1f)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text colour is fixed to white and does not follow the theme, while the background
        // does.
        Text(text = "Test Rule", color = Color.White, style = MaterialTheme.typography.h6)
    }
}
