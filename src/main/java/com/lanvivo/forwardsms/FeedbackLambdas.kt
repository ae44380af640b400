/*
 * Six reusable button labels typed as RowScope content, the slot type that Compose Material
 * buttons take, so callers can pass them straight in as a button's content.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The first three labels are fixed English literals; the last three look up their text from string
 * resources each time they compose.
 */
val FeedbackLambda1: @Composable RowScope.() -> Unit = {
    Text("Decline")
}

val FeedbackLambda2: @Composable RowScope.() -> Unit = {
    Text("Accept")
}

val FeedbackLambda3: @Composable RowScope.() -> Unit = {
    Text("Save")
}

val FeedbackLambda4: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.send_label))
}

val FeedbackLambda5: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.reject_label))
}

val FeedbackLambda6: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.clear_label))
}
