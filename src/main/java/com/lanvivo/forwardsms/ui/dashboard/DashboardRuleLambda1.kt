/*
 * Adapts a composable lambda to the composer-and-flags form, choosing by classId between the
 * empty-rule message and a CounterView called with the fixed values 20 and 50.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class DashboardRuleLambda1(private val classId: Int) : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, flags: Int) {
        val content: @Composable () -> Unit = {
            when (this.classId) {
                // Within this code only classId 0 is ever built.
                0 -> DashboardRuleEmptyState()
                else -> CounterView(20, 50)
            }
        }
        (content as (Composer, Int) -> Unit)(composer!!, flags)
    }
}
