/*
 * Renders the basic rule editor as one scrolling column over BasicRuleViewModel. The model's live
 * data is read as state, and each field writes back through a BasicRuleViewSetter with its own id.
 * The save button validates with ruleError, then passes the trimmed name, a one-entry
 * ReceiversList built by receiversList, and an optional sender to createOrUpdateRule. Help text
 * and validation messages share a single alert dialog: its text is kept in alertMessage and its
 * visibility in openAlertDialog.
 */
package com.lanvivo.forwardsms.ui.basicrule

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.models.EmailReceiver
import com.lanvivo.forwardsms.models.ReceiversList
import com.lanvivo.forwardsms.models.SMSReceiver
import com.lanvivo.forwardsms.models.Sender
import com.lanvivo.forwardsms.models.SenderCondition
import com.lanvivo.forwardsms.models.SendersList
import com.lanvivo.forwardsms.models.TelegramReceiver
import com.lanvivo.forwardsms.models.URLReceiver
import com.lanvivo.forwardsms.ui.shared.inputfields.ContactItem
import com.lanvivo.forwardsms.ui.shared.inputfields.GeneralTextField
import com.lanvivo.forwardsms.ui.shared.liveState
import kotlin.jvm.internal.Ref

/**
 * Editor of a basic rule: a name, one receiver and an optional sender. ruleId null creates a new
 * rule; saving hands the rule's id to navigateToRulesList.
 */
@Composable
fun BasicRuleLanding(ruleId: Int?, navigateToRulesList: (Int?) -> Unit) {
    // Obtained through Hilt, so the model and the values typed into it outlive recomposition.
    val model = hiltViewModel<BasicRuleViewModel>()
    val context = LocalContext.current
    // Runs again only when ruleId changes.
    LaunchedEffect(ruleId) {
        if (ruleId == null) {
            // A new rule gets a name from decideRuleName only while none is set, so coming back to
            // the screen keeps a typed name.
            if (model.ruleName.value.isNullOrEmpty()) model.decideRuleName()
        } else if (model.existingRuleId != ruleId) {
            // existingRuleId is recorded before loading. A later launch with the same id then
            // skips populateExistingRule and keeps the user's edits.
            model.existingRuleId = ruleId
            model.populateExistingRule()
        }
    }
    // Each default shows until the model's live data holds a value.
    val ruleName = model.ruleName.liveState("")
    val receiverValue = model.receiverValue.liveState("")
    val receiverType = model.receiverType.liveState(ContactType.SMS)
    val receiverHasError = model.receiverHasError.liveState(false)
    val senderValue = model.senderValue.liveState("")
    val senderCondition = model.senderCondition.liveState(SenderCondition.ShouldMatch)
    // Screen-local: whether the sender condition menu is open.
    val isConditionExpanded = remember { mutableStateOf(false) }
    // A plain holder, not state, so writing it does not recompose. The message has to be stored
    // before openAlertDialog turns true, so that the recomposition the flag causes reads the new
    // text.
    val alertMessage = remember { Ref.ObjectRef<String?>() }
    val openAlertDialog = remember { mutableStateOf(false) }
    // Called with a message string, as both the help button and the save button do.
    val showAlert = AlertMessageSetter(alertMessage, openAlertDialog)

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(15.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(stringResource(R.string.rule_name_label), style = MaterialTheme.typography.overline)
        // Each BasicRuleViewSetter id selects which model field a callback writes; id 0 is used
        // only for the rule name.
        GeneralTextField(
            value = ruleName.value,
            modifier = Modifier.fillMaxWidth(),
            placeholderText = stringResource(R.string.rule_name_placeholder),
            onValueChange = BasicRuleViewSetter(model, 0)
        )
        Spacer(modifier = Modifier.size(20.dp))
        Text(stringResource(R.string.receiver_label), style = MaterialTheme.typography.overline)
        // false as the fourth argument and a no-op removal keep the single receiver in place.
        // index is 0 because it is the only row.
        ContactItem(
            receiverValue.value,
            receiverType.value,
            receiverHasError.value,
            false,
            NoOpAction.INSTANCE,
            BasicRuleViewSetter(model, 1),
            BasicRuleViewSetter(model, 2),
            index = 0,
            onTextChanged = BasicRuleViewSetter(model, 3)
        )
        Spacer(modifier = Modifier.size(20.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.sender_label), style = MaterialTheme.typography.overline)
            // The help text is read from resources at click time and shown in the shared alert.
            IconButton(onClick = { showAlert(context.getString(R.string.sender_help)) }) {
                helpIcon()
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box {
                // The menu shares the Box with the button, so it opens anchored to it. Dismissing
                // only closes it and changes nothing.
                OutlinedButton(onClick = { isConditionExpanded.value = true }) {
                    Text(senderCondition.value.label)
                    Icon(Icons.Default.ArrowDropDown, contentDescription = "Show Sender Conditions")
                }
                DropdownMenu(expanded = isConditionExpanded.value, onDismissRequest = { isConditionExpanded.value = false }) {
                    // The two entries differ only in the id given to SenderConditionOption and in
                    // their label.
                    DropdownMenuItem(onClick = SenderConditionOption(model, isConditionExpanded, 0), content = senderMatchLabel)
                    DropdownMenuItem(onClick = SenderConditionOption(model, isConditionExpanded, 1), content = senderNotMatchLabel)
                }
            }
            Spacer(modifier = Modifier.size(5.dp))
            // The sender field is fixed to General with the type picker off and no-op handlers, so
            // only its text reaches the model, through setter id 4.
            ContactItem(
                senderValue.value,
                ContactType.General,
                false,
                false,
                NoOpAction.INSTANCE1,
                IgnoreValue.INSTANCE,
                IgnoreValue.INSTANCE1,
                canChangeType = false,
                placeHolderText = stringResource(R.string.sender_placeholder),
                onTextChanged = BasicRuleViewSetter(model, 4)
            )
        }
        Spacer(modifier = Modifier.size(30.dp))
        // Validation runs at click time on the current state values. Only when ruleError returns
        // null is the rule saved, with name and values trimmed; for example, a name of "  Bank "
        // is saved as "Bank".
        Button(
            onClick = {
                val error = ruleError(context, ruleName.value, receiverType.value, receiverValue.value, receiverHasError.value)
                if (error != null) {
                    showAlert(error)
                } else {
                    // A blank sender gives an empty SendersList, so no sender entry is stored.
                    // navigateToRulesList is passed to the model to call.
                    model.createOrUpdateRule(
                        ruleName.value.trim(),
                        receiversList(receiverType.value, receiverValue.value.trim()),
                        SendersList(
                            if (senderValue.value.isBlank()) emptyList()
                            else listOf(Sender(senderValue.value.trim(), senderCondition.value))
                        ),
                        navigateToRulesList
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The label depends on whether a new rule is being created.
            SaveOrUpdateLabel(ruleId == null)(this, currentComposer, 0)
        }
    }

    // Placed outside the column so it covers the screen. Dismiss and OK only clear the flag, so
    // alertMessage keeps the old text until the next message replaces it.
    if (openAlertDialog.value) {
        AlertDialog(
            onDismissRequest = { openAlertDialog.value = false },
            text = { Text(alertMessage.element ?: "") },
            confirmButton = {
                TextButton(onClick = { openAlertDialog.value = false }) { Text(stringResource(R.string.ok_label)) }
            }
        )
    }
}

// The message for the first thing missing or wrong, or null when the rule can be saved.
private fun ruleError(context: Context, name: String, type: ContactType, receiver: String, receiverHasError: Boolean): String? {
    // The order sets priority. With a blank name and a blank receiver, only the name error is
    // shown.
    val id = when {
        name.isBlank() -> R.string.rule_name_error
        receiver.isBlank() -> R.string.receiver_empty_error
        // A filled receiver that is not flagged returns null here, before any type check.
        !receiverHasError -> return null
        type == ContactType.SMS -> R.string.receiver_sms_error
        type == ContactType.Email -> R.string.receiver_email_error
        type == ContactType.Telegram -> R.string.receiver_telegram_error
        else -> R.string.receiver_url_error
    }
    // Only the chosen resource id is turned into text, in the context's current language.
    return context.getString(id)
}

/**
 * Exactly one of the four lists holds the value, the one for type. A type outside the four, such
 * as General, leaves all four empty.
 */
private fun receiversList(type: ContactType, value: String) = ReceiversList(
    if (type == ContactType.SMS) listOf(SMSReceiver(value)) else emptyList(),
    if (type == ContactType.Email) listOf(EmailReceiver(value)) else emptyList(),
    if (type == ContactType.Telegram) listOf(TelegramReceiver(value)) else emptyList(),
    if (type == ContactType.URL) listOf(URLReceiver(value)) else emptyList()
)
