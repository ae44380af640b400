/*
 * Shared text styles for the screens. Each is a single Compose call with fixed padding, colour or
 * typography, so every screen shows body text, errors and previews the same way.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.ui.theme.OffWhite

// A paragraph of body text
@Composable
fun GeneralText(text: String) {
    // The padding is uneven, 5 dp above and 15 dp below, so two paragraphs in a row sit 20 dp
    // apart.
    Text(text = text, modifier = Modifier.padding(top = 5.dp, bottom = 15.dp), color = Color.DarkGray)
}

// An error line: the warning icon, then the text in orange
@Composable
fun errorHint(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ErrorIcon()
        // Keeps the message 5 dp clear of the icon.
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = text, color = colorResource(R.color.orange), style = MaterialTheme.typography.caption)
    }
}

// A message as a template makes it
@Composable
fun TemplatePreview(text: String) {
    // The background comes before the padding, so the OffWhite fill covers the 10 dp inset as well
    // as the text.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().background(OffWhite).padding(10.dp),
        style = MaterialTheme.typography.body2
    )
}
