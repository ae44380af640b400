/*
 * Supplies button-label content for a Row. classId 0 gives the fixed text "Show All Rules", and
 * any other value gives the localized go-to-settings label.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lanvivo.forwardsms.R

internal class DashboardRuleLambda2(private val classId: Int) :
    Function3<RowScope, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: RowScope, composer: Composer?, flags: Int) {
        // The row scope goes unused, and the incoming flags are passed through unchanged.
        val content: @Composable () -> Unit = {
            when (this.classId) {
                // This label is the only one here written out in code instead of read from string
                // resources.
                0 -> Text("Show All Rules")
                else -> Text(stringResource(R.string.go_to_settings_label))
            }
        }
        (content as (Composer, Int) -> Unit)(composer!!, flags)
    }
}
