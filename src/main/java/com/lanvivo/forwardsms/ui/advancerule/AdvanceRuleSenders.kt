/*
 * Draws the senders step as a lazy list: a heading with help, one row per sender from the senders
 * view model, and an add button. The view model's sendersList drives the rows. setUpSenders runs
 * when the step is shown. Each row edits its AddSenderItem in place for the text and goes through
 * the view model to remove itself. The landing screen later reads the edited items through
 * toSendersList when saving.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.AddSenderItem
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.ui.advancerule.senders.AdvanceRuleSendersViewModel
import com.lanvivo.forwardsms.ui.shared.inputfields.ContactItem
import com.lanvivo.forwardsms.ui.shared.liveState

/**
 * Second step of the advanced rule editor: senders, each one that should or should not match.
 * Without senders every message is forwarded.
 */
@Composable
fun AdvanceRuleSendersView(sendersViewModel: AdvanceRuleSendersViewModel) {
    // A launched effect runs again each time this step enters composition, for example on coming
    // back from another step, so setUpSenders is called again then.
    LaunchedEffect(sendersViewModel) { sendersViewModel.setUpSenders() }
    // The list is empty until the LiveData first emits.
    val senders by sendersViewModel.sendersList.liveState(emptyList())
    val key = AdvanceRuleIcons.senderKey

    LazyColumn(modifier = Modifier.padding(15.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.senders_label), style = MaterialTheme.typography.overline)
                HelpButton(stringResource(R.string.sender_help), ComposableSingletonsAdvanceRuleSendersKt.`lambda-1`)
            }
        }
        // The cast lets IndexedItemKey serve as the (Int) -> Any key that items expects. Keys tie
        // each row's remembered state, such as an open dropdown, to its sender when others are
        // removed.
        @Suppress("UNCHECKED_CAST")
        val itemKey = IndexedItemKey(0, senders) { index, item -> key.invoke(index, item) }
            as (Int) -> Any
        items(senders.size, key = itemKey) {
            SenderRow(senders[it], sendersViewModel)
        }
        item {
            // addSender changes the view model's list, and the new row appears when sendersList
            // emits.
            TextButton(onClick = { sendersViewModel.addSender() }) {
                ComposableSingletonsAdvanceRuleSendersKt.`lambda-4`(currentComposer, 0)
            }
        }
    }
}

@Composable
private fun SenderRow(senderItem: AddSenderItem, sendersViewModel: AdvanceRuleSendersViewModel) {
    // Each row has its own open flag for the condition menu.
    val isExpanded = remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box {
            OutlinedButton(onClick = { isExpanded.value = true }) {
                Text(senderItem.condition.label)
                Icon(Icons.Default.ArrowDropDown, contentDescription = "Show Sender Conditions")
            }
            DropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
                // Each menu option gets the item, the menu's open flag and its option index.
                DropdownMenuItem(onClick = SenderItemConditionOption(senderItem, isExpanded, 0)) {
                    ComposableSingletonsAdvanceRuleSendersKt.`lambda-2`(currentComposer, 0)
                }
                DropdownMenuItem(onClick = SenderItemConditionOption(senderItem, isExpanded, 1)) {
                    ComposableSingletonsAdvanceRuleSendersKt.`lambda-3`(currentComposer, 0)
                }
            }
        }
        Spacer(modifier = Modifier.size(5.dp))
        // The text is written straight into senderItem.value rather than through the view model,
        // so the item already holds the edited text when the list is read on save. The type is
        // fixed to General.
        ContactItem(
            senderItem.value,
            ContactType.General,
            false,
            true,
            { sendersViewModel.removeSender(senderItem) },
            senderSimCountryChangeCB,
            simOptionLambda,
            canChangeType = false,
            placeHolderText = stringResource(R.string.sender_placeholder),
            onTextChanged = { senderItem.value = it }
        )
    }
}
