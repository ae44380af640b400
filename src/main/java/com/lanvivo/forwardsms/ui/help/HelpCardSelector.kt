/*
 * Click callback that selects guideCard by writing it into the shared state, recomposing its
 * readers.
 */
package com.lanvivo.forwardsms.ui.help

import androidx.compose.runtime.MutableState
import kotlin.Unit

class HelpCardSelector(private val selectedCard: MutableState<GuideCard?>,
                                    private val guideCard: GuideCard) : () -> Unit {
    override fun invoke() {
        selectedCard.value = guideCard
    }
}
