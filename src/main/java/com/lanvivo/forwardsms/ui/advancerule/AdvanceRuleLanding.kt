/*
 * Runs the multi-step advanced rule editor. Four view models from Hilt back the steps, and a
 * launched effect either loads an existing rule or picks a default name for a new one. The current
 * step index in the main view model chooses which step view is drawn. The Next button checks the
 * current step first. An error goes to alertMessage, which shows as a dialog. Otherwise the index
 * moves forward, or on the last step the rule is saved from every view model's data. HelpButton
 * and ErrorText are small helpers that the other step files use.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.errorHint
import com.lanvivo.forwardsms.models.RuleTemplates
import com.lanvivo.forwardsms.ui.advancerule.receivers.AdvanceRuleReceiversView
import com.lanvivo.forwardsms.ui.advancerule.receivers.AdvanceRuleReceiversViewModel
import com.lanvivo.forwardsms.ui.advancerule.senders.AdvanceRuleSendersViewModel
import com.lanvivo.forwardsms.ui.basicrule.SaveOrUpdateLabel
import com.lanvivo.forwardsms.ui.shared.liveState
import com.lanvivo.forwardsms.utils.checkForErrorInScheduleTime
import com.lanvivo.forwardsms.utils.checkForErrorInWeekDays

/**
 * Editor of an advanced rule, one step at a time: receivers, senders, message template, subject
 * template, settings. ruleId null creates a new rule; saving hands the rule's id to
 * navigateToRulesList.
 */
@Composable
fun AdvanceRuleLanding(ruleId: Int?, navigateToRulesList: (Int?) -> Unit) {
    val model = hiltViewModel<AdvanceRuleViewModel>()
    val receiversViewModel = hiltViewModel<AdvanceRuleReceiversViewModel>()
    val sendersViewModel = hiltViewModel<AdvanceRuleSendersViewModel>()
    // These are obtained once here and passed down, so each step view gets the same instance every
    // time it is shown again, and the Next button can read them all when saving.
    val templatesViewModel = hiltViewModel<AdvanceRuleTemplatesViewModel>()
    // This is keyed on ruleId, so it runs again only for a different id. For a new rule a name is
    // picked only if none exists yet, so a typed name is kept. For an existing rule the reload is
    // skipped when existingRuleId already matches, so edits in progress survive.
    LaunchedEffect(ruleId) {
        if (ruleId == null) {
            if (model.ruleName.value.isNullOrEmpty()) model.decideRuleName()
        } else if (model.existingRuleId != ruleId) {
            model.existingRuleId = ruleId
            model.populateExistingRule()
        }
    }
    // Step 0 is used until the LiveData first emits.
    val screenIndex by model.currentScreenIndex.liveState(0)
    val alertMessage by model.alertMessage.liveState("")
    // The length of this array sets both the title's total and which step counts as the last one.
    val steps = stringArrayResource(R.array.advance_rule_steps)
    // The steps read the stored rule when they first show, so they wait until it is loaded.
    if (ruleId != null && !model.startRendering.value) return

    Column(modifier = Modifier.fillMaxSize()) {
        // The title gets screenIndex + 1, so index 0 shows as step 1 of steps.size.
        Text(
            stringResource(R.string.advance_rule_step_title, screenIndex + 1, steps.size, steps[screenIndex]),
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(15.dp)
        )
        Box(modifier = Modifier.weight(1f)) {
            // Any index of 4 or more draws the settings step.
            when (screenIndex) {
                0 -> AdvanceRuleReceiversView(receiversViewModel)
                1 -> AdvanceRuleSendersView(sendersViewModel)
                2 -> RuleMessageTemplateView(templatesViewModel)
                3 -> RuleSubjectTemplateView(templatesViewModel)
                else -> RuleSettingsView(hiltViewModel())
            }
        }
        Row(modifier = Modifier.padding(15.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Back shows from the second step on and only lowers the index, with no check.
            if (screenIndex > 0) {
                OutlinedButton(onClick = { model.currentScreenIndex.value = screenIndex - 1 }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.back_label))
                }
            }
            Button(
                onClick = {
                    val error = when (screenIndex) {
                        0 -> receiversViewModel.checkForErrors()
                        // The senders step has no check, so it always moves on.
                        1 -> null
                        // The template checks write their result into the error LiveData, and that
                        // value is then read back. The same text also appears under the template's
                        // chips.
                        2 -> templatesViewModel.run { checkForErrorInMessageTemplate(); messageTemplateError.value }
                        3 -> templatesViewModel.run { checkForErrorInSubjectTemplate(); subjectTemplateError.value }
                        else -> model.ruleSettings.value?.schedule.let { schedule ->
                            checkForErrorInRuleName(model.ruleName.value ?: "")
                                ?: schedule?.let { checkForErrorInWeekDays(it) ?: checkForErrorInScheduleTime(it) }
                        }?.message
                    }
                    when {
                        // A non-empty error opens the dialog and keeps the current step.
                        !error.isNullOrEmpty() -> model.alertMessage.value = error
                        // With five steps, indexes 0 to 3 move forward and index 4 saves.
                        screenIndex < steps.size - 1 -> model.currentScreenIndex.value = screenIndex + 1
                        else -> model.createOrUpdateRule(
                            model.ruleName.value!!.trim(),
                            receiversViewModel.toReceiversList(),
                            sendersViewModel.toSendersList(),
                            RuleTemplates(model.messageTemplate.value, model.subjectTemplate.value),
                            navigateToRulesList
                        )
                    }
                },
                modifier = Modifier.weight(1f)
            ) {
                // The last step shows a save or update label, chosen by whether ruleId is null.
                if (screenIndex < steps.size - 1) Text(stringResource(R.string.next_label))
                else SaveOrUpdateLabel(ruleId == null)(this, currentComposer, 0)
            }
        }
    }

    // The dialog shows while alertMessage is non-empty. Both dismiss paths clear it back to "".
    if (alertMessage.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { model.alertMessage.value = "" },
            text = { Text(alertMessage) },
            confirmButton = {
                TextButton(onClick = { model.alertMessage.value = "" }) { Text(stringResource(R.string.ok_label)) }
            }
        )
    }
}

/**
 * A help icon (one of the steps' icon singletons) that shows helpText in a dialog.
 */
@Composable
internal fun HelpButton(helpText: String, icon: ComposableLambda) {
    // Each HelpButton keeps its own open flag across recompositions.
    val isOpen = remember { mutableStateOf(false) }
    IconButton(onClick = { isOpen.value = true }) {
        icon(currentComposer, 0)
    }
    if (isOpen.value) {
        AlertDialog(
            onDismissRequest = { isOpen.value = false },
            text = { Text(helpText) },
            confirmButton = {
                TextButton(onClick = { isOpen.value = false }) { Text(stringResource(R.string.ok_label)) }
            }
        )
    }
}

/**
 * An empty string means no error, so nothing is drawn for it.
 */
@Composable
internal fun ErrorText(text: String) {
    if (text.isNotEmpty()) errorHint(text)
}
