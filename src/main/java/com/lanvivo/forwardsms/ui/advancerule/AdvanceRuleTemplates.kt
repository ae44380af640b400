/*
 * Draws the message and subject template steps. Both use TemplateView, where isMessage picks which
 * LiveData of AdvanceRuleTemplatesViewModel to use. A template is an ordered list of added chips.
 * Chips come from the available list or from text typed into the field. setUpTemplate fills both
 * lists for the editor, from the stored rule when it has that template and otherwise from the view
 * model's own setup. The template's error shows under its added chips.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.accompanist.flowlayout.FlowRow
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.data.rule.AdvanceRuleTemplateDefaultsKt
import com.lanvivo.forwardsms.models.ContentChip
import com.lanvivo.forwardsms.models.MessageContentChip
import com.lanvivo.forwardsms.models.SubjectContentChip
import com.lanvivo.forwardsms.ui.shared.liveState

@Composable
fun RuleMessageTemplateView(templatesViewModel: AdvanceRuleTemplatesViewModel) {
    TemplateView(templatesViewModel, true)
}

/**
 * The subject of the forwards that go by email or Telegram.
 */
@Composable
fun RuleSubjectTemplateView(templatesViewModel: AdvanceRuleTemplatesViewModel) {
    TemplateView(templatesViewModel, false)
}

/**
 * Chips that can still be added; a click adds the chip at that index.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AvailableChips(chips: List<ContentChip>, addChip: (Int) -> Unit) {
    // FlowRow wraps the chips onto new lines. Each action is given the chip's index.
    FlowRow(mainAxisSpacing = 5.dp) {
        chips.forEachIndexed { index, chip ->
            Chip(onClick = AvailableChipsChipAction(addChip, index), content = AvailableChipsChipLabel(chip))
        }
    }
}

/**
 * Chips of the template, in order; a click removes the chip at that index.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddedChips(chips: List<ContentChip>, removeChip: (Int) -> Unit) {
    // Removal goes by index, so the chip's position in the template decides which one is removed.
    FlowRow(mainAxisSpacing = 5.dp) {
        chips.forEachIndexed { index, chip ->
            Chip(onClick = { removeChip(index) }) {
                Text(chip.label)
                ComposableSingletonsAdvanceRuleTemplatesKt.`lambda-6`(currentComposer, 0)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun TemplateView(templatesViewModel: AdvanceRuleTemplatesViewModel, isMessage: Boolean) {
    // Message and subject chips use different LiveData types, so both are cast to ContentChip
    // lists and one code path serves both. The available list stays a MutableLiveData so the add
    // action can change it.
    val availableChips = (if (isMessage) templatesViewModel.availableMessageChips else templatesViewModel.availableSubjectChips)
        as MutableLiveData<List<ContentChip>?>
    val addedChips = ((if (isMessage) templatesViewModel.addedMessageChips else templatesViewModel.addedSubjectChips)
        as LiveData<List<ContentChip>?>).liveState(null)
    val available by availableChips.liveState(null)
    val error by (if (isMessage) templatesViewModel.messageTemplateError else templatesViewModel.subjectTemplateError).liveState("")
    // The typed text is held only here, so it is lost when leaving the step.
    val text = remember { mutableStateOf("") }
    // Repeat runs do nothing once the available list has been filled, because setUpTemplate checks
    // it for null.
    LaunchedEffect(templatesViewModel, isMessage) { setUpTemplate(templatesViewModel, isMessage) }

    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(15.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(if (isMessage) R.string.message_template_label else R.string.subject_template_label),
                style = MaterialTheme.typography.overline
            )
            if (isMessage) HelpButton(stringResource(R.string.message_template_help), ComposableSingletonsAdvanceRuleTemplatesKt.`lambda-1`)
            else HelpButton(stringResource(R.string.subject_template_help), ComposableSingletonsAdvanceRuleTemplatesKt.`lambda-3`)
            Spacer(modifier = Modifier.weight(1f))
            OutlinedButton(onClick = RuleMessageTemplateViewSetUp(templatesViewModel, isMessage)) {
                (if (isMessage) ComposableSingletonsAdvanceRuleTemplatesKt.`lambda-2` else ComposableSingletonsAdvanceRuleTemplatesKt.`lambda-4`)(
                    currentComposer, 0
                )
            }
        }
        Text(stringResource(R.string.added_details_label))
        // The remove action gets the added-chips state together with the view model.
        AddedChips(addedChips.value.orEmpty(), RuleMessageTemplateViewRemoveChip(addedChips, templatesViewModel, isMessage))
        ErrorText(error)
        Spacer(modifier = Modifier.size(15.dp))
        Text(stringResource(R.string.available_details_label))
        AvailableChips(available.orEmpty(), RuleMessageTemplateViewAddChip(availableChips, templatesViewModel, isMessage))
        Spacer(modifier = Modifier.size(15.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.text_chip_placeholder)) }
            )
            IconButton(onClick = {
                if (text.value.isNotEmpty()) {
                    RuleMessageTemplateViewAddTextChip(templatesViewModel, isMessage)(text.value)
                    text.value = ""
                    if (isMessage) templatesViewModel.checkForErrorInMessageTemplate() else templatesViewModel.checkForErrorInSubjectTemplate()
                }
            }) {
                ComposableSingletonsAdvanceRuleTemplatesKt.`lambda-5`(currentComposer, 0)
            }
        }
    }
}

/**
 * Once per editor: the template of the rule being edited, else the default one. A stored chip
 * leaves the available list as if it had been added.
 */
@Suppress("UNCHECKED_CAST")
private fun setUpTemplate(templatesViewModel: AdvanceRuleTemplatesViewModel, isMessage: Boolean) {
    // This is null for a new rule, so both branches fall back to the view model's setup.
    val templates = templatesViewModel.advanceRuleRepository.currentRule.value?.templates
    // A null available list marks this template as not yet set up. The stored-template branch
    // fills it, so later calls skip.
    if (isMessage && templatesViewModel.availableMessageChips.value == null) {
        // With no stored template, the view model's own setup is used and nothing else runs.
        val stored = templates?.messageTemplate ?: return templatesViewModel.setUpMessageTemplate()
        // The added list is reset and the full default available list loaded first, so the stored
        // chips are added onto a clean state rather than onto leftovers.
        templatesViewModel.addedMessageChips.value = emptyList()
        templatesViewModel.availableMessageChips.value = AdvanceRuleTemplateDefaultsKt.defaultAvailableMessageChips as List<MessageContentChip>
        templatesViewModel.addMessageChips(stored)
    } else if (!isMessage && templatesViewModel.availableSubjectChips.value == null) {
        val stored = templates?.subjectTemplate ?: return templatesViewModel.setUpSubjectTemplate()
        templatesViewModel.addedSubjectChips.value = emptyList()
        templatesViewModel.availableSubjectChips.value = AdvanceRuleTemplateDefaultsKt.defaultAvailableSubjectChips as List<SubjectContentChip>
        // Subject chips are added one at a time in stored order, so the added list keeps the saved
        // order.
        stored.forEach { chip: SubjectContentChip -> templatesViewModel.addSubjectChip(chip) }
    }
}
