/*
 * Rebuilds one of two shimmer placeholders from a saved brush and saved changed flags, so a
 * composer can rerun it as a plain two-argument function. The file-level suppression lets this
 * code use runtime members that normal callers cannot see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms.ui.components.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush

// classId picks which shimmer this shared lambda class restarts
internal class DashboardRuleShimmerLambda(private val brush: Brush, private val changed: Int, private val classId: Int) : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, flags: Int) {
        // Wrapping the call in a composable lambda lets the cast below pass the composer and flags
        // to it directly.
        val content: @Composable () -> Unit = { when (this.classId) {
            // Any classId other than 0 falls through to the notifications shimmer.
            0 -> DashboardRuleShimmer(this.brush)
            else -> PhoneNotificationsShimmer(this.brush)
        } }
        (content as (Composer?, Int) -> Unit)(composer, updateChangedFlags(this.changed or 1))
    }
}
