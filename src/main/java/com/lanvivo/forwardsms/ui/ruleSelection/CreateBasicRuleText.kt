/*
 * Draws the fixed label for the option that starts a basic rule, inside a row.
 */
package com.lanvivo.forwardsms.ui.ruleSelection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CreateBasicRuleText() {
    Text(text = "Create Basic Rule")
}
