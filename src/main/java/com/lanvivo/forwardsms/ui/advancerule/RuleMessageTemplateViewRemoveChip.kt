/*
 * Builds an index handler that removes a chip from the message or subject template and returns
 * non-text chips to the matching available list. It then rechecks that template for errors. Each
 * update assigns a fresh copy from toMutableStateList back to the LiveData value instead of
 * editing the current list, so observers get a new value.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.runtime.State
import androidx.compose.runtime.toMutableStateList

import com.lanvivo.forwardsms.models.ContentChip
import com.lanvivo.forwardsms.models.MessageContentChip
import com.lanvivo.forwardsms.models.SubjectContentChip
import com.lanvivo.forwardsms.models.TemplateChipType

import timber.log.Timber

internal fun RuleMessageTemplateViewRemoveChip(
    addedChips : State<List<ContentChip>?>,
    templatesViewModel: AdvanceRuleTemplatesViewModel,
    isMessage : Boolean = true
) = { index : Int ->

    when (isMessage) {
        true -> {
            // A null list skips both updates. An entry that is not a MessageContentChip fails the
            // cast.
            val chip = (addedChips.value?.get(index) as MessageContentChip?)
            if (chip != null) {
                // Text and NewLine chips are not returned to the available list
                if (chip.type != TemplateChipType.Text && chip.type != TemplateChipType.NewLine) {
                    // The returned chip is appended at the end, not put back at its earlier
                    // position.
                    templatesViewModel.availableMessageChips.value = templatesViewModel.availableMessageChips.value?.toMutableStateList()?.apply {
                        add(chip)
                    }
                }

                templatesViewModel.addedMessageChips.value = templatesViewModel.addedMessageChips.value?.toMutableStateList()?.apply {
                    // remove drops only the first element equal to chip, so with duplicates one
                    // copy remains.
                    remove(chip)
                }
            }
            templatesViewModel.checkForErrorInMessageTemplate()
        }
        else -> {
            val chip = (addedChips.value?.get(index) as SubjectContentChip?)
            if (chip != null) {
                Timber.v("removing subject chip")
                // Only Text is kept out here, so unlike the message branch a NewLine subject chip
                // goes back to the available list.
                if (chip.type != TemplateChipType.Text) {
                    Timber.v("removing subject chip 1")
                    templatesViewModel.availableSubjectChips.value = templatesViewModel.availableSubjectChips.value?.toMutableStateList()?.apply {
                        add(chip)
                    }
                }

                templatesViewModel.addedSubjectChips.value = templatesViewModel.addedSubjectChips.value?.toMutableStateList()?.apply {
                    remove(chip)
                }
            }
            // Runs even if no chip was found at the index.
            templatesViewModel.checkForErrorInSubjectTemplate()
        }
    }
}
