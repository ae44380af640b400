/*
 * Draws five full-width rounded bars, each 40dp high, as a loading placeholder. The brush comes
 * from the caller, such as one from shimmerBrush, so all bars move in step.
 */
package com.lanvivo.forwardsms.ui.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

// Stands in for the four event switches and the contact while the settings load
@Composable
fun PhoneNotificationsShimmer(brush: Brush) {
    Column(modifier = Modifier.padding(15.dp)) {
        repeat(5) {
            Spacer(modifier = Modifier.fillMaxWidth().height(40.dp).background(brush, RoundedCornerShape(5.dp)))
            // The gap follows every bar, the last one too, so the column ends with 15dp of space.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
