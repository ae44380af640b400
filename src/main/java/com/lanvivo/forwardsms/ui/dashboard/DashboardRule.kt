/*
 * Reads the rules from RuleViewModel's allRules as state that starts at null, which lets the card
 * tell loading apart from an empty list. The button navigates by handing ForwardSMSScreen.Rules to
 * onNavigate.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.ForwardSMSScreen
import com.lanvivo.forwardsms.ui.shared.liveState
import com.lanvivo.forwardsms.RuleViewModel
import com.lanvivo.forwardsms.models.RuleStatus
import com.lanvivo.forwardsms.ui.components.shimmer.DashboardRuleShimmer
import com.lanvivo.forwardsms.ui.components.shimmer.shimmerBrush

// Rules summary: a shimmer while loading, the empty state, or the counts and "Show All Rules"
@Composable
fun DashboardRule(onNavigate: (Any?) -> Unit) {
    val ruleViewModel = hiltViewModel<RuleViewModel>()
    val rules by ruleViewModel.allRules.liveState(null)
    Card(modifier = Modifier.fillMaxWidth().padding(15.dp), elevation = 4.dp) {
        Column(modifier = Modifier.padding(15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Copied to a local val so the null check below can smart-cast; the delegated property
            // rules cannot be smart-cast.
            val allRules = rules
            when {
                allRules == null -> DashboardRuleShimmer(shimmerBrush())
                allRules.isEmpty() -> DashboardRuleSingletons.lambda_1(currentComposer, 0)
                else -> {
                    // For example, 5 rules with 3 Active shows "5 rules, 3 active". Any other
                    // status counts as not active.
                    val active = allRules.count { it.status == RuleStatus.Active }
                    Text("${allRules.size} rules, $active active", style = MaterialTheme.typography.h6)
                    TextButton(onClick = { onNavigate(ForwardSMSScreen.Rules) }) {
                        DashboardRuleSingletons.lambda_2(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
