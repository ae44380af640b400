/*
 * Supplies a RowScope composable lambda that shows the ShouldMatch sender condition's label as
 * plain text.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.lanvivo.forwardsms.models.SenderCondition

val senderMatchLabel: @Composable() (RowScope.() -> Unit) = @Composable {
	Text(text = SenderCondition.ShouldMatch.label)
}
