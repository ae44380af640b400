/*
 * Fills an alert dialog button with its label, choosing the layout from an integer message type.
 * Being an extension on RowScope, it can only be called inside a row, such as a button's content
 * slot, which then places whatever it emits.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Types 0 to 4 show a plain label; any other type shows an edit icon before a single-line label.
@Composable
fun RowScope.AlertDialogButtonContent(
    text: String, messageType: Int
) {
    when (messageType) {
        0, 1, 2, 3, 4 -> {
            Text(text = text)
        }

        else -> {
            // The nested row keeps the icon and label together and vertically centred, starting at
            // the left of the button.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_outline_edit_24),
                    contentDescription = "Edit URL",
                    modifier = Modifier.padding(0.dp)
                )
                // A fixed 5 dp gap separates the icon from the label.
                Spacer(modifier = Modifier.width(5.dp))
                // A long label, such as a URL, is kept to one line and cut with an ellipsis at the
                // button's width instead of wrapping.
                Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
