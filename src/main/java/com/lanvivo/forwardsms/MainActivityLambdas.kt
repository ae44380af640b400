/*
 * Top-level composable values for the main screen: a beware view, an add-rule label and icon, and
 * menu, back and warning icons. Each is a top-level val, so the same lambda instance is reused
 * every time it is passed instead of being rebuilt.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

val MainSurfaceLambda2 = @Composable {
    // Both callbacks are empty lambdas, so anything BewareView triggers through them has no effect
    // here.
    BewareView({}, {})
}

val AddRuleText = @Composable {
    Text("Add Rule")
}

val AddRuleIcon = @Composable {
    // The contentDescription strings are what screen readers announce for these icons.
    Icon(
        painterResource(R.drawable.ic_baseline_add_24),
        contentDescription = "Add new rule"
    )
}

val DrawerMenuIcon = @Composable {
    Icon(
        painterResource(R.drawable.ic_baseline_tune_24),
        contentDescription = "Dashboard Menu",
        tint = Color.White
    )
}

val BackIcon = @Composable {
    Icon(
        painterResource(R.drawable.ic_baseline_arrow_back_24),
        contentDescription = "Go to dashboard",
        tint = Color.White
    )
}

/**
 * Uses the built-in Material warning vector rather than a drawable, shrunk to 20dp and tinted from
 * the orange colour resource.
 */
val ErrorIcon = @Composable {
    Icon(
        (Icons.Filled.Warning),
        contentDescription = "error",
        modifier = Modifier.size(20.dp),
        tint = colorResource(R.color.orange)
    )
}
