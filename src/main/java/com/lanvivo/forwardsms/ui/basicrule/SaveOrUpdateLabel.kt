package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer

/**
 * The label depends only on isNewRule: "Save" for a new rule, "Update" otherwise.
 */
internal class SaveOrUpdateLabel(private val isNewRule: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((p3 and 0x51) != 16 || !p2.skipping) Text(if (isNewRule) "Save" else "Update")
        else p2.skipToGroupEnd()
    }
}
