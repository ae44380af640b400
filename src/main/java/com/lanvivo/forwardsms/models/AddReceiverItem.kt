/*
 * Holds one editable receiver row; constructor values seed observable Compose state that the UI
 * then changes in place.
 */
package com.lanvivo.forwardsms.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class AddReceiverItem(
    val initialValue: String = "",
    val initialError: Boolean,
    val initialType: ContactType,
    val id: Int
) {
    /**
     * This Compose state is outside equals, hashCode and copy; a copy starts again from the
     * initial values.
     */
    var value by mutableStateOf(initialValue)
    /**
     * Writing these fields recomposes their readers, while the constructor values keep their first
     * values.
     */
    var hasError by mutableStateOf(initialError)
    var type by mutableStateOf(initialType)
}
