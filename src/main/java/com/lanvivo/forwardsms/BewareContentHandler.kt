/*
 * Composes either the Beware screen or the privacy policy screen, both with the same close-app
 * handler. It reuses the changed flags captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition entry: mode 0 is the Beware screen, anything else the privacy policy screen
class BewareContentHandler(
    val closeAppHandler: () -> Unit,
    val changed: Int,
    val mode: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The incoming arg is ignored. The stored flags, with bit 1 ORed in, go through
     * updateChangedFlags instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, arg: Int) {
        val content: @Composable () -> Unit = {
            if (mode == 0) {
                Beware(closeAppHandler)
            } else {
                PrivacyPolicy(closeAppHandler)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
