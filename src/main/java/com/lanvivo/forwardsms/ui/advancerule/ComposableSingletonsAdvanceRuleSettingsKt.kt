/*
 * Provides six shared composable lambdas for the rule settings screen. One is a "Grant Permission"
 * text, and five each draw one icon from AdvanceRuleIcons: the schedule, SIM and delay help icons
 * and the start and end time icons. Each is created once through composableLambdaInstance and
 * reused, so none keeps state of its own.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAdvanceRuleSettingsKt {
    val `lambda-1` = composableLambdaInstance(
            -1264442185, false,
            @Composable
            fun() {
                Text(text = "Grant Permission")
            }
    )
    /**
     * These icon wrappers only forward to AdvanceRuleIcons, so an icon's look changes there, not
     * here.
     */
    val `lambda-2` = composableLambdaInstance(
            -1082396710, false,
            @Composable { AdvanceRuleIcons.scheduleHelpIcon.invoke() }
    )
    val `lambda-3` = composableLambdaInstance(
            -705382991, false,
            @Composable { AdvanceRuleIcons.simHelpIcon.invoke() }
    )
    val `lambda-4` = composableLambdaInstance(
            -2040756720, false,
            @Composable { AdvanceRuleIcons.delayedHelpIcon.invoke() }
    )
    val `lambda-5` = composableLambdaInstance(
            -820117068, false,
            @Composable { AdvanceRuleIcons.startTimeIcon.invoke() }
    )
    val `lambda-6` = composableLambdaInstance(
            -1479183149, false,
            @Composable { AdvanceRuleIcons.endTimeIcon.invoke() }
    )
}
