/*
 * Re-runs one dashboard composable, chosen by classId (0 DashboardView, 1 DashboardRule, otherwise
 * RuleSelection), with the change flags captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lanvivo.forwardsms.ui.dashboard.DashboardRule
import com.lanvivo.forwardsms.ui.ruleSelection.RuleSelection

class DashboardViewRecomposeLambda(private val changed: Int, private val classId: Int, private val onNavigate: (Any?) -> Unit) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = invoke(p1 as Composer, (p2 as Number).toInt())

    @Suppress("UNCHECKED_CAST")
    fun invoke(composable: Composer, @Suppress("UNUSED_PARAMETER") intValue: Int) {
        // The call-time intValue is ignored. The stored flags get their lowest bit set and pass
        // through updateChangedFlags before reaching the composable.
        val content: @Composable () -> Unit = {
            when (classId) {
                0 -> DashboardView(onNavigate)
                1 -> DashboardRule(onNavigate)
                else -> RuleSelection(onNavigate)
            }
        }
        (content as (Composer, Int) -> Unit)(composable, updateChangedFlags(changed or 0b00000001))
    }
}
