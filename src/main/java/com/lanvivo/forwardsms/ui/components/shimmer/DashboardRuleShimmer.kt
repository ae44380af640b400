/*
 * Builds the loading placeholder for the dashboard's rules card. shimmerBrush makes an endlessly
 * moving gradient, and DashboardRuleShimmer paints two rounded bars with it in place of the
 * summary text and the button.
 */
package com.lanvivo.forwardsms.ui.components.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// A light grey gradient sweeping across, for content still loading
@Composable
fun shimmerBrush(): Brush {
    // The colours go darker, lighter, darker, so a lighter band sits between two darker edges.
    val shimmerColors = listOf(Color.LightGray.copy(alpha = 0.6f), Color.LightGray.copy(alpha = 0.2f), Color.LightGray.copy(alpha = 0.6f))
    // Goes from 0 to 1000 over one second, then jumps back to 0, so the sweep always moves the
    // same way.
    val translate by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000), RepeatMode.Restart),
        label = "shimmer"
    )
    // The gradient runs from the top-left corner to (translate, translate); at half a second that
    // is (500, 500) pixels. The band stretches diagonally as that point moves out, and beyond it
    // the last colour is repeated.
    return Brush.linearGradient(shimmerColors, start = Offset.Zero, end = Offset(translate, translate))
}

// Stands in for the rules summary and its button while the rules load
@Composable
fun DashboardRuleShimmer(brush: Brush) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The wide, thin bar stands for the text line, and the narrower, taller one below stands
        // for the button.
        Spacer(modifier = Modifier.fillMaxWidth(0.7f).height(24.dp).background(brush, RoundedCornerShape(5.dp)))
        Spacer(modifier = Modifier.size(15.dp))
        Spacer(modifier = Modifier.fillMaxWidth(0.4f).height(36.dp).background(brush, RoundedCornerShape(5.dp)))
    }
}
