/*
 * Shows the rules screen backed by a RulesListViewModel obtained through Hilt. Rules reach the
 * screen through the model's allRules LiveData, which a RulesListObserver copies into local state
 * that drives the lazy list. The card actions are small objects holding the model and the rule.
 * The test and delete-confirmation dialogs appear only while the model's matching flags are true.
 * TestRule reads the sample sender, the message, the result and the progress from the same model
 * and hands them to RulesListTestRuleContent.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.models.RuleStatus
import com.lanvivo.forwardsms.models.RuleType
import com.lanvivo.forwardsms.ui.shared.liveState

/**
 * Every stored rule as a card whose menu edits, tests, pauses or starts, and deletes it. Edit
 * opens the basic or the advanced editor by the rule's type, with the rule's id.
 */
@Composable
fun RulesList(navigateToBasicRule: (Int) -> Unit, navigateToAdvanceRule: (Int) -> Unit) {
    val model = hiltViewModel<RulesListViewModel>()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state starts empty, so the no-rules message is composed until allRules first delivers a
    // list.
    val rulesList = remember { mutableStateOf(emptyList<Rule>()) }
    // Keyed on the model and the owner: if either changes, the old registration is removed and a
    // new observer is attached.
    DisposableEffect(model, lifecycleOwner) {
        val observer = RulesListObserver(rulesList)
        model.allRules.observe(lifecycleOwner, observer::invoke)
        // removeObservers drops every observer this lifecycle owner has on allRules, not only the
        // one added above.
        onDispose { model.allRules.removeObservers(lifecycleOwner) }
    }
    // Both dialog flags read as false until the model's LiveData holds a value.
    val isTestDialogVisible = model.isTestDialogVisible.liveState(false)
    val isDeleteConfirmDialogVisible = model.isDeleteConfirmDialogVisible.liveState(false)

    // The message is drawn above the list rather than in its place; with no rules the LazyColumn
    // simply has no items.
    if (rulesList.value.isEmpty()) {
        Text(stringResource(R.string.no_rules_msg), modifier = Modifier.padding(20.dp))
    }
    LazyColumn(contentPadding = PaddingValues(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Keying by rule id keeps each card's composition with its rule when rules are added,
        // removed or reordered; LazyColumn requires the ids to be unique within the list.
        items(rulesList.value, key = { it.id }) { rule ->
            Card(modifier = Modifier.fillMaxWidth(), elevation = 4.dp) {
                Column(modifier = Modifier.padding(vertical = 10.dp)) {
                    Row(
                        modifier = Modifier.padding(horizontal = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(rule.name, style = MaterialTheme.typography.h6)
                        // Only paused rules get the small chip, in the theme's secondary colour;
                        // every other status shows the name alone.
                        if (rule.status == RuleStatus.Paused) {
                            Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colors.secondary) {
                                Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)) { PausedChipText() }
                            }
                        }
                    }
                    // Any type other than Advanced opens the basic editor. testRule and deleteRule
                    // are the same action class told apart by its flag, as are activateRule and
                    // pauseRule, where pause passes true.
                    RulesListRuleCardCall(
                        rule,
                        navigateToRule = {
                            if (rule.type == RuleType.Advanced) navigateToAdvanceRule(rule.id) else navigateToBasicRule(rule.id)
                        },
                        testRule = RulesListRuleActions(model, rule, true),
                        activateRule = RulesListRuleToggleActions(model, rule, context, false),
                        pauseRule = RulesListRuleToggleActions(model, rule, context, true),
                        deleteRule = RulesListRuleActions(model, rule, false)
                    )
                }
            }
        }
    }

    // The hide callback also resets sendTestMessageResult to empty text, so the next test dialog
    // opens without the previous result.
    if (isTestDialogVisible.value) {
        RulesListTestRuleDialog(
            rulesListViewModel = model,
            hideDialog = {
                model.isTestDialogVisible.value = false
                model.sendTestMessageResult.value = ""
            },
            testMessage = RulesListTestMessageHandler(model, context)
        )
    }

    if (isDeleteConfirmDialogVisible.value) {
        // One handler serves every way out: confirm passes true, while cancel, back and an outside
        // tap pass false.
        val onAnswer = RulesListDeleteHandler(model, context)
        AlertDialog(
            onDismissRequest = { onAnswer(false) },
            title = { Text(stringResource(R.string.delete_rule_title)) },
            text = { Text(stringResource(R.string.delete_rule_msg, model.ruleToConfirmDelete.value?.name ?: "")) },
            confirmButton = {
                Button(onClick = { onAnswer(true) }) { Text(stringResource(R.string.delete_label)) }
            },
            dismissButton = {
                OutlinedButton(onClick = { onAnswer(false) }) { CancelButtonText() }
            }
        )
    }
}

/**
 * The test dialog: a sample sender and message sent through the rule; the result is shown in it.
 */
@Composable
fun TestRule(rulesListViewModel: RulesListViewModel, hideDialog: () -> Unit, testMessage: (ruleId: Int) -> Unit) {
    // The sender, message and result use the overload without a default, so each starts from the
    // LiveData's current value, which may be null.
    val samplePhoneNumber = rulesListViewModel.samplePhoneNumber.liveState()
    val sampleMessage = rulesListViewModel.sampleMessage.liveState()
    val sendTestMessageResult = rulesListViewModel.sendTestMessageResult.liveState()
    // Progress defaults to false, so the dialog does not start in the sending state.
    val isSendTestMessageInProgress = rulesListViewModel.isSendTestMessageInProgress.liveState(false)
    // An outside tap or back runs the same hideDialog that the content receives for its own close
    // control.
    Dialog(onDismissRequest = hideDialog) {
        RulesListTestRuleContent(
            rememberScrollState(),
            samplePhoneNumber,
            rulesListViewModel,
            sampleMessage,
            sendTestMessageResult,
            hideDialog,
            isSendTestMessageInProgress,
            testMessage
        )
    }
}
