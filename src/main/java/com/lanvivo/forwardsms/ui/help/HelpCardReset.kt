package com.lanvivo.forwardsms.ui.help

import androidx.compose.runtime.MutableState
import kotlin.Unit

/** Clears the selected card (classId 0) or sets a flag state to true (1) or false (other). */
class HelpCardReset(private val classId: Int, private val selectedCard: MutableState<*>) :
    () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val state = selectedCard as MutableState<Any?>
        // The unchecked cast is not verified, so a value of the wrong type is stored silently and
        // fails only when read as the declared type.
        when (classId) {
            0 -> state.value = null
            1 -> state.value = true
            else -> state.value = false
        }
    }
}
