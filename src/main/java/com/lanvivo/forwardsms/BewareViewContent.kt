/*
 * Composes either BewareView or PrivacyPolicyView, passing both with the same accept and reject
 * handlers. It reuses the changed flags captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition entry: mode 0 is the Beware view, anything else the privacy policy view
class BewareViewContent(
    val userAcceptanceHandler: () -> Unit,
    val userRejectionHandler: () -> Unit,
    val changed: Int,
    val mode: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, arg: Int) {
        // The arg passed to invoke is never used. Only the stored changed value, ORed with 1,
        // reaches the composable.
        val content: @Composable () -> Unit = {
            if (mode == 0) {
                BewareView(
                    userAcceptanceHandler, userRejectionHandler
                )
            } else {
                PrivacyPolicyView(
                    userAcceptanceHandler, userRejectionHandler
                )
            }
        }
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
