/*
 * Holds four shared composable lambdas for the sender-rule screen. One shows the senders help icon
 * from AdvanceRuleIcons, two render the labels of SenderCondition.ShouldMatch and ShouldNotMatch,
 * and one draws a row with an add icon and text. composableLambdaInstance builds each one once,
 * when the object is first used, and every caller reuses that instance, so none of them captures
 * per-call state.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.SenderCondition

object ComposableSingletonsAdvanceRuleSendersKt {
    /**
     * This only forwards to the shared senders help icon, so the icon's look is set in
     * AdvanceRuleIcons, not here.
     */
    val `lambda-1` = composableLambdaInstance(
            -1960204755, false,
            @Composable { AdvanceRuleIcons.sendersHelpIcon.invoke() }
    )
    val `lambda-2` = composableLambdaInstance(
            1333886973, false,
            @Composable
            fun() {
                // The text comes from the condition's own label, so changing that label also
                // changes what this option reads.
                Text(text = SenderCondition.ShouldMatch.label)
            }
    )
    val `lambda-3` = composableLambdaInstance(
            -538623308, false,
            @Composable
            fun() {
                Text(text = SenderCondition.ShouldNotMatch.label)
            }
    )
    val `lambda-4` = composableLambdaInstance(
            1173298762, false,
            @Composable
            fun() {
                // Start arrangement with vertical centering keeps the 20 dp icon level with the
                // text beside it.
                Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // The content description matches the visible text, so screen readers announce
                    // the same words.
                    Icon(
                            painter = painterResource(R.drawable.ic_baseline_add_24),
                            contentDescription = "Add Sender",
                            modifier = Modifier.size(20.dp)
                    )
                    // A fixed 5 dp gap separates the icon from its label.
                    Spacer(modifier = Modifier.size(5.dp))
                    Text(text = "Add Sender")
                }
            }
    )
}
