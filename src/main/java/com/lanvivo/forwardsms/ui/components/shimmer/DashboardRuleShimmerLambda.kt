package com.lanvivo.forwardsms.ui.components.shimmer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Brush
import androidx.core.os.BundleKt

// classId picks which shimmer this shared lambda class restarts
internal class DashboardRuleShimmerLambda(private val brush: Brush, private val changed: Int, private val classId: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        when (this.classId) {
            // Both branches forward changed with bit 0 set; the flags passed to invoke are never
            // read, and any nonzero classId picks the phone shimmer.
            0 -> BundleKt.DashboardRuleShimmer(this.brush, composer, Updater.updateChangedFlags(this.changed or 1))
            else -> BundleKt.PhoneNotificationsShimmer(this.brush, composer, Updater.updateChangedFlags(this.changed or 1))
        }
    }
}
