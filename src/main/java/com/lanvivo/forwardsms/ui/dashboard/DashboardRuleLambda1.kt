package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.runtime.Composer
import kotlin.TuplesKt

/**
 * classId 0 shows the empty-state message; any other value shows the counter view.
 */
internal class DashboardRuleLambda1(private val classId: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        when (this.classId) {
            0 -> DashboardRuleEmptyState()
            else -> TuplesKt.CounterView(20, 50, 54, composer)
        }
    }
}
