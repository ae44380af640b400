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

    // The open state is remembered per card and survives recomposition, but resets when the card
    // leaves composition.
    val isExpanded = remember { mutableStateOf(false) }
    // Menu items use the current content colour at the current content alpha, so they match the
    // emphasis of nearby text.
    val menuItemColor = LocalContentColor.current.copy(LocalContentAlpha.current)
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 90% width leaves room on the right for the menu button.
        FlowRow(
            modifier = Modifier
                .padding(start = 15.dp)
                .fillMaxWidth(.9f)
        ) {
            val senders = rule.senders
            val forwardTo = rule.forwardRecipients
            // Senders and recipients are stored as '|'-separated strings. A null value and an
            // empty one are treated alike.
            val display = when {
                // For example, senders "a|b|c" give [a, b, 1]: the first two entries, then the
                // count of the others.
                senders?.isNotEmpty() == true && forwardTo?.isNotEmpty() == true ->
                    "Forward ${
                        if (rule.forwardFrom.isSimPrimary()) "primary" else "number"
                    } SIM SMS from ${
                        (senders.split("|").take(2)) + (senders.split("|").size - 2)
                    } to ${
                        forwardTo.split("|").take(2) + "${forwardTo.split("|").size - 2}"
                    }"
                // Only the first sender is shown, with the list brackets removed, so "a|b" shows
                // as a.
                senders?.isNotEmpty() == true && forwardTo.isNullOrEmpty() ->
                    "Forward ${
                        if (rule.forwardFrom.isSimPrimary()) "primary" else "number"
                    } SIM SMS from ${
                        senders.split("|").take(1).toString()
                            .replace("]", "")
                            .replace("[", "")
                    } to saved recipients"
                senders.isNullOrEmpty() && forwardTo?.isNotEmpty() == true ->
                    "Forward ${
                        if (rule.forwardFrom.isSimPrimary()) "primary" else "number"
                    } SIM SMS from all senders to ${
                        forwardTo.split("|").take(2)
                            .toString()
                            .replace("]", "")
                            .replace("[", "") + "${forwardTo.split("|").size - 2}"
                    }"
                else ->
                    "Forward ${
                        if (rule.forwardFrom.isSimPrimary()) "primary" else "number"
                    } SIM SMS from all senders to ${
                        forwardTo?.split("|")?.take(1)
                            .toString()
                            .replace("]", "")
                            .replace("[", "")
                    } saved recipients"
            }
            Text(
                text = display.toString(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
        }

        Box {
            IconButton(
                onClick = {
                    isExpanded.value = true
                }
            ) {
                Icon(
                    Icons.Default.MoreVert,
                    tint = MaterialTheme.colors.primary,
                    contentDescription = null
                )
            }
            // The popup does not take input focus. Its dismiss request only clears isExpanded.
            DropdownMenu(
                isExpanded.value, {
                    isExpanded.value = false
                }, modifier = Modifier
                    .background(Color.White, RectangleShape),
                properties = PopupProperties(
                    focusable = false
                )
            ) {
                // A null isActive counts as inactive, so the menu offers Start.
                RulesListRuleCardMenu(
                    navigateToRule, testRule,
                    rule.isActive == true, pauseRule, activateRule, deleteRule, isExpanded, menuItemColor
                )
            }
        }
    }
}
