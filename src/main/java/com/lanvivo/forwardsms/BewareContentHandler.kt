package com.lanvivo.forwardsms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import kotlin.ResultKt
import kotlin.UnsignedKt

// Recomposition entry: mode 0 is the Beware screen, anything else the privacy policy screen
class `BewareActivityKt$Beware$3`(
    val closeAppHandler: () -> Unit,
    val changed: Int,
    val mode: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * arg is unused. The flags captured at creation are passed on with the lowest bit set, and
     * mode alone picks the composable.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, arg: Int) {
        if (mode == 0) {
            UnsignedKt.Beware(closeAppHandler, composer, Updater.updateChangedFlags(changed or 1))
        } else {
            ResultKt.PrivacyPolicy(closeAppHandler, composer, Updater.updateChangedFlags(changed or 1))
        }
    }
}
