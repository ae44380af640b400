/*
 * Draws the label for an add-receiver button: a 20 dp add icon, a 5 dp gap, then the text, all
 * centred vertically in one row. The RowScope receiver means it must be called from row-scoped
 * content, such as a Button's content lambda.
 */
package com.lanvivo.forwardsms.ui.advancerule.receivers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.R

@Composable
fun RowScope.AddReceiverButtonContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24),
            contentDescription = "Add Receiver",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(text = "Add Receiver")
    }
}
