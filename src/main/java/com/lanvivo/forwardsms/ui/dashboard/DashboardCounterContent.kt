/*
 * Shows a count as full-width h4 text, used as the content of an animated transition.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scope receiver is unused and only limits where this can be called.
 */
@Composable
fun AnimatedContentScope.DashboardCounterContent(count: Int) {

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = count.toString(),
        style = MaterialTheme.typography.h4
    )

}
