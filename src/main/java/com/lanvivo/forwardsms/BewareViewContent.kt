package com.lanvivo.forwardsms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import kotlin.ResultKt
import kotlin.UnsignedKt

// Recomposition entry: mode 0 is the Beware view, anything else the privacy policy view
class `BewareActivityKt$BewareView$3`(
    val userAcceptanceHandler: () -> Unit,
    val userRejectionHandler: () -> Unit,
    val changed: Int,
    val mode: Int
) : (Composer, Int) -> Unit {
    /**
     * arg is unused. mode picks BewareView or PrivacyPolicyView, and both take the acceptance
     * handler first, then the rejection handler, then the captured flags with the lowest bit set.
     */
    override fun invoke(composer: Composer, arg: Int) {
        if (mode == 0) {
            UnsignedKt.BewareView(
                userAcceptanceHandler, userRejectionHandler, composer,
                Updater.updateChangedFlags(changed or 1)
            )
        } else {
            ResultKt.PrivacyPolicyView(
                userAcceptanceHandler, userRejectionHandler, composer,
                Updater.updateChangedFlags(changed or 1)
            )
        }
    }
}
