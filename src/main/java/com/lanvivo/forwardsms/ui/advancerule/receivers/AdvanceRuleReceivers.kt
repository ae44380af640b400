/*
 * Draws the receiver step as one lazy list: a label, one ContactItem row per entry of the view
 * model's receiversList, and an add button at the end. Adding and removing go through the view
 * model, while a type change is written onto the row's item. The list starts empty from liveState
 * until setUpReceivers fills it.
 */
package com.lanvivo.forwardsms.ui.advancerule.receivers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.ui.shared.inputfields.ContactItem
import com.lanvivo.forwardsms.ui.shared.liveState

/**
 * First step of the advanced rule editor: receivers of any contact type. The last one left cannot
 * be removed.
 */
@Composable
fun AdvanceRuleReceiversView(receiversViewModel: AdvanceRuleReceiversViewModel) {
    // Keyed on the view model, so it runs once per instance. setUpReceivers also checks isSetUp,
    // so a repeated launch keeps the user's edits.
    LaunchedEffect(receiversViewModel) { receiversViewModel.setUpReceivers() }
    val receivers by receiversViewModel.receiversList.liveState(emptyList())

    LazyColumn(modifier = Modifier.padding(15.dp)) {
        item { Text(stringResource(R.string.receiver_label), style = MaterialTheme.typography.overline) }
        // The fourth argument, receivers.size > 1, is false when one row is left, and that is what
        // keeps the last receiver. Removal filters by id, so ids must stay unique across rows.
        itemsIndexed(receivers, key = ReceiverIdSelector) { _, receiverItem ->
            ContactItem(
                receiverItem.value,
                receiverItem.type,
                receiverItem.hasError,
                receivers.size > 1,
                { receiversViewModel.removeReceiver(receiverItem) },
                { receiverItem.type = it },
                ReceiverItemUpdate(0, receiverItem),
                index = receiverItem.id,
                onTextChanged = ReceiverItemUpdate(1, receiverItem)
            )
        }
        // The button is its own list item after all the rows, so it moves down as rows are added.
        item {
            TextButton(onClick = { receiversViewModel.addReceiver() }) { AddReceiverButtonContent() }
        }
    }
}
