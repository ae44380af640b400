/*
 * Provides a reusable composable lambda that draws the outline help drawable as an icon, tinted
 * with the link color.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lanvivo.forwardsms.R

val helpIcon: @Composable() () -> Unit = @Composable {
    // The "help" content description gives screen readers a label for this textless icon.
    Icon(
	    painter = painterResource(R.drawable.ic_baseline_help_outline_20),
	    contentDescription = "help",
	    tint = colorResource(id = R.color.link)
    )
}
