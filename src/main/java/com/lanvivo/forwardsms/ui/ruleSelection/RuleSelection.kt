/*
 * Lays out two elevated full-width cards in a column with 15 dp padding and 15 dp between them.
 * Each card's content is a DashboardViewLambda1 built with its own number and a callback and
 * invoked in place with the current composer. The callback passes ForwardSMSScreen.BasicRule or
 * ForwardSMSScreen.AdvanceRule to onNavigate.
 */
package com.lanvivo.forwardsms.ui.ruleSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.DashboardViewLambda1
import com.lanvivo.forwardsms.ForwardSMSScreen

// The rule type choice: the basic and the advanced card, each leading to its editor
@Composable
fun RuleSelection(onNavigate: (Any?) -> Unit) {
    Column(modifier = Modifier.padding(15.dp), verticalArrangement = Arrangement.spacedBy(15.dp)) {
        Card(modifier = Modifier.fillMaxWidth(), elevation = 4.dp) {
            // The lambda object is built anew on every recomposition and invoked at once, so its
            // content is composed as part of this card.
            DashboardViewLambda1(2) { onNavigate(ForwardSMSScreen.BasicRule) }.invoke(currentComposer, 0)
        }
        Card(modifier = Modifier.fillMaxWidth(), elevation = 4.dp) {
            DashboardViewLambda1(3) { onNavigate(ForwardSMSScreen.AdvanceRule) }.invoke(currentComposer, 0)
        }
    }
}
