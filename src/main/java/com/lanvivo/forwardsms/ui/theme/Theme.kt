/*
 * Defines the app's Material light palette and the theme wrapper that applies it; any colour not
 * set here keeps its lightColors default.
 */
package com.lanvivo.forwardsms.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Background of full-screen dialogs and previews
val OffWhite = Color(0xFFF7F7F7)

/**
 * primary and secondary are the same colour, so secondary-coloured elements, such as the paused
 * chip in the rules list, match the primary colour.
 */
private val ForwardSMSColors = lightColors(
    primary = Color(0xFF00796B),
    primaryVariant = Color(0xFF004C40),
    secondary = Color(0xFF00796B),
)

@Composable
fun ForwardSMSTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = ForwardSMSColors, content = content)
}
