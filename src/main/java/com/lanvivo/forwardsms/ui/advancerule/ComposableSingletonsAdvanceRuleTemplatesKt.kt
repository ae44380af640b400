/*
 * Supplies six shared composable lambdas for the template editor. They cover help icons for the
 * message and subject templates, two "Reset" labels, and add and remove icons, all from
 * AdvanceRuleIcons except the text. Each lambda is created once and reused across compositions.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAdvanceRuleTemplatesKt {
    val `lambda-1` = composableLambdaInstance(
            -1499337476, false,
            @Composable { AdvanceRuleIcons.messageTemplateHelpIcon.invoke() }
    )
    val `lambda-2` = composableLambdaInstance(
            546098132, false,
            @Composable
            fun() {
                // This "Reset" and the one below are separate instances, so changing the wording
                // means editing both.
                Text(text = "Reset")
            }
    )
    val `lambda-3` = composableLambdaInstance(
            1909060065, false,
            @Composable { AdvanceRuleIcons.subjectTemplateHelpIcon.invoke() }
    )
    val `lambda-4` = composableLambdaInstance(
            -340471623, false,
            @Composable
            fun() {
                Text(text = "Reset")
            }
    )
    val `lambda-5` = composableLambdaInstance(
            2050398183, false,
            @Composable { AdvanceRuleIcons.addIcon.invoke() }
    )
    val `lambda-6` = composableLambdaInstance(
            1084620727, false,
            @Composable { AdvanceRuleIcons.removeIcon.invoke() }
    )
}
