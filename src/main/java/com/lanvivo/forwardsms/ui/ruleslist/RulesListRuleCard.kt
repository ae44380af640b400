/*
 * Renders one rule as a row, with a wrapping summary of its senders and receivers on the left and
 * an options button on the right that opens a dropdown menu. The menu's open flag lives in
 * remembered state here and is passed down to RulesListRuleCardMenu, so each menu item can close
 * it. Every action comes from the caller as a callback. The card itself changes no rule data; it
 * only chooses, from whether the rule's status is Active, which toggle the menu shows.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.models.RuleStatus
import com.lanvivo.forwardsms.models.SenderCondition
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun RulesListRuleCard(
    rule: Rule,
    navigateToRule: () -> Unit,
    testRule: () -> Unit,
    activateRule: () -> Unit,
    pauseRule: () -> Unit,
    deleteRule: () -> Unit
) {

    // Whether the dropdown is open. It is remembered so it survives recomposition, and it is set
    // back to false both on dismiss and by every menu item.
    val isExpanded = remember { mutableStateOf(false) }
    // Colour for the menu's icons and labels: the current content colour with its alpha replaced
    // by the current content alpha, so the items match the surrounding emphasis.
    val menuItemColor = LocalContentColor.current.copy(LocalContentAlpha.current)
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes 90% of the row width and leaves the rest to the options button; the summary text
        // wraps inside it.
        FlowRow(
            modifier = Modifier
                .padding(start = 15.dp)
                .fillMaxWidth(.9f)
        ) {
            // Each sender reads as its value, with "not " in front when its condition is
            // ShouldNotMatch, so a value 123 becomes "not 123". A null senders holder counts as an
            // empty list.
            val senders = rule.senders?.list.orEmpty()
                .map { if (it.condition == SenderCondition.ShouldNotMatch) "not ${it.value}" else it.value }
            // Receivers are joined in a fixed order: SMS, email, Telegram, then one "URL target"
            // per URL receiver, whose own value is not shown. With two SMS receivers and one URL
            // receiver, this gives "first, second and 1 more". With no receivers at all, shortList
            // returns an empty string and the text ends in "to ".
            val forwardTo = with(rule.receivers) {
                smsReceivers.map { it.value } + emailReceivers.map { it.value } +
                    telegramReceivers.map { it.value } + urlReceivers.map { "URL target" }
            }
            // No senders means every sender.
            val display = "Forward SMS from ${
                if (senders.isEmpty()) "all senders" else shortList(senders)
            } to ${shortList(forwardTo)}"
            Text(
                text = display.toString(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
        }

        // The Box gives the DropdownMenu an anchor, so it opens next to the options button.
        Box {
            IconButton(
                onClick = {
                    isExpanded.value = true
                }
            ) {
                Icon(
                    Icons.Default.MoreVert,
                    tint = MaterialTheme.colors.primary,
                    contentDescription = "Show Rule Options"
                )
            }
            // The menu is shown while isExpanded is true; the second argument is the dismiss
            // request. Setting focusable to false keeps the popup from taking input focus.
            DropdownMenu(
                isExpanded.value, {
                    isExpanded.value = false
                }, modifier = Modifier
                    .background(Color.White, RectangleShape),
                properties = PopupProperties(
                    focusable = false
                )
            ) {
                // A paused rule's menu offers Start.
                RulesListRuleCardMenu(
                    navigateToRule, testRule,
                    rule.status == RuleStatus.Active, pauseRule, activateRule, deleteRule, isExpanded, menuItemColor
                )
            }
        }
    }
}

// The first two entries, then the count of the others: a, b, c give "a, b and 1 more".
private fun shortList(list: List<String>): String =
    list.take(2).joinToString(", ") + if (list.size > 2) " and ${list.size - 2} more" else ""
