/*
 * Button row content labelled "Save" for a new rule and "Update" for an existing one.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class SaveOrUpdateLabel(private val isNewRule: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val label: @Composable () -> Unit = { Text(if (isNewRule) "Save" else "Update") }
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((p3 and 0x51) != 16 || !p2.skipping) (label as (Composer, Int) -> Unit)(p2, 0)
        else p2.skipToGroupEnd()
    }
}
