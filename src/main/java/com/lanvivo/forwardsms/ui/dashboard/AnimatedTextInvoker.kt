/*
 * Wraps a fixed count so that calling the object renders AnimatedText for it.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.runtime.Composable

private class AnimatedTextInvoker(private val count: Int) {
    @Composable
    operator fun invoke() {
        AnimatedText(count = count)
    }
}
