package com.lanvivo.forwardsms

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

// Type 0 falls back to the app name for an empty title; any other type shows the title as given.
@Composable
fun AlertDialogTitle(
    text: String, messageType: Int
) {
    when (messageType) {
        0 -> {
            var textToShow = text
            if (text.isEmpty()) {
                // Only type 0 swaps an empty title for the app name.
                textToShow = stringResource(R.string.app_name)
            }
            Text(text = textToShow)
        }

        else -> {
            // Other types show even an empty title as given, with 20 sp between wrapped lines.
            Text(
                text = text, lineHeight = 20.sp,
            )
        }
    }
}
