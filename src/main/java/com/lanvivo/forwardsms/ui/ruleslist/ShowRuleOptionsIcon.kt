/*
 * Draws the vertical-dots icon from the app's drawables, with a content description that screen
 * readers announce.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.R

@Composable
fun ShowRuleOptionsIcon() {
    // Zero padding adds no space around the icon, so its size comes from the drawable and Icon's
    // defaults.
    Icon(
        painter = painterResource(R.drawable.ic_baseline_more_vert_24),
        contentDescription = "Show Rule Options",
        modifier = Modifier.padding(0.dp)
    )
}
