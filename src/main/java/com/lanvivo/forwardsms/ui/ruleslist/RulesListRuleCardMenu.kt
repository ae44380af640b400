/*
 * Builds the items of a rule's options menu: Edit, Test, then either Pause or Start, then Delete.
 * Each item first sets the shared isExpanded state to false, which closes the menu the card
 * opened, and then calls its matching callback from the card. isActive decides the third item, so
 * only one of pauseRule and activateRule can be reached in any one render. Every icon and label is
 * tinted with the same menuItemColor passed down from the card.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.lanvivo.forwardsms.R

/**
 * The ColumnScope receiver means this is called from a DropdownMenu content lambda, where the
 * items stack vertically.
 */
@Composable
fun ColumnScope.RulesListRuleCardMenu(
    navigateToRule: () -> Unit,
    testRule: () -> Unit,
    isActive: Boolean,
    pauseRule: () -> Unit,
    activateRule: () -> Unit,
    deleteRule: () -> Unit,
    isExpanded: MutableState<Boolean>,
    menuItemColor: Color
) {
    // Because the menu closes before the callback runs, it is already dismissed if the callback
    // navigates away or opens a dialog.
    DropdownMenuItem(
        onClick = {
            isExpanded.value = false
            navigateToRule()
        }
    ) {
        Icon(
            painterResource(R.drawable.ic_outline_edit_24),
            contentDescription = "Edit Rule",
            tint = menuItemColor
        )
        // A 10 dp gap between icon and label, the same spacing used in every item.
        Spacer(modifier = Modifier.size(10.dp))
        Text(text = "Edit", color = menuItemColor)
    }

    DropdownMenuItem(
        onClick = {
            isExpanded.value = false
            testRule()
        }
    ) {
        Icon(
            painterResource(R.drawable.ic_outline_science_24),
            contentDescription = "Test Rule",
            tint = menuItemColor
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(text = "Test", color = menuItemColor)
    }

    if (isActive) {
        DropdownMenuItem(
            onClick = {
                isExpanded.value = false
                pauseRule()
            }
        ) {
            Icon(
                painterResource(R.drawable.ic_outline_pause_24),
                contentDescription = "Pause Rule",
                tint = menuItemColor
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(text = "Pause", color = menuItemColor)
        }
    } else {
        // The visible label is "Start", but accessibility services read the icon's description
        // "Activate Rule".
        DropdownMenuItem(
            onClick = {
                isExpanded.value = false
                activateRule()
            }
        ) {
            Icon(
                painterResource(R.drawable.ic_outline_play_arrow_24),
                contentDescription = "Activate Rule",
                tint = menuItemColor
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(text = "Start", color = menuItemColor)
        }
    }
    // This item asks for no confirmation itself; it only closes the menu and calls deleteRule.
    DropdownMenuItem(
        onClick = {
            isExpanded.value = false
            deleteRule()
        }
    ) {
        Icon(
            painterResource(R.drawable.ic_baseline_delete_outline_24),
            contentDescription = "Delete Rule",
            tint = menuItemColor
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(text = "Delete", color = menuItemColor)
    }
}
