/*
 * Shows the empty-rules hint as text, then an add icon, then more text. These are three sibling
 * elements, so the caller's layout decides whether they form a row or a column.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.R

@Composable
fun DashboardRuleEmptyState() {

    val h6 = MaterialTheme.typography.h6
    // One gray is used for both texts and the icon tint, so the sentence reads as one muted line.
    val fontColor = Color.Gray

    Text(
        text = "No rules exist. Click on",
        color = fontColor,
        fontWeight = FontWeight.Normal,
        style = h6
    )

    // The icon replaces the word for the button in the sentence, and its content description gives
    // screen readers that missing word.
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_add_24),
        contentDescription = "Add rule",
        modifier = Modifier.size(28.dp),
        tint = fontColor
    )

    Text(
        text = "Button to create one.",
        color = fontColor,
        fontWeight = FontWeight.Normal,
        style = MaterialTheme.typography.h6
    )

}
