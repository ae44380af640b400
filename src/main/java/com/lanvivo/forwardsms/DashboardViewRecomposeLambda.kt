@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-runs the chosen composable with the stored onNavigate; classId 0 dashboard, 1 rule, any other
 * value rule selection.
 */
class DashboardViewRecomposeLambda(private val changed: Int, private val classId: Int, private val onNavigate: (Any?) -> Unit) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = invoke(p1 as Composer, (p2 as Number).toInt())

    fun invoke(composable: Composer, @Suppress("UNUSED_PARAMETER") intValue: Int) {
        when (classId) {
            // Sets the low bit of changed before updateChangedFlags, e.g. 6 becomes 7; the
            // incoming int is ignored.
            0 -> DashboardView(onNavigate, composable, updateChangedFlags(changed or 0b00000001))
            1 -> DashboardRule(onNavigate, composable, updateChangedFlags(changed or 0b00000001))
            else -> RuleSelection(onNavigate, composable, updateChangedFlags(changed or 0b00000001))
        }
    }
}
