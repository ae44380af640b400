package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.lanvivo.forwardsms.models.URLMethod

// Dropdown item contents for the HTTP method picker.
val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        text = URLMethod.POST.label,
    )
}

/**
 * Top-level values are created once, so every recomposition reuses the same lambda.
 */
val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        text = URLMethod.PUT.label,
    )
}

/**
 * Item text follows the URLMethod label, not a literal.
 */
val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
        text = URLMethod.GET.label,
    )
}

// Content of the outlined cancel button.
val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
    )
}
