/*
 * Builds an index handler that adds the chip at that position of availableChips to the message or
 * subject template, and then reruns that template's error check. isMessage selects both the cast
 * target and the view model methods. The chip is only added, not removed from the available list.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.lifecycle.MutableLiveData

import com.lanvivo.forwardsms.models.ContentChip
import com.lanvivo.forwardsms.models.MessageContentChip
import com.lanvivo.forwardsms.models.SubjectContentChip

internal fun RuleMessageTemplateViewAddChip(
    availableChips : MutableLiveData<List<ContentChip>?>,
    templatesViewModel: AdvanceRuleTemplatesViewModel,
    isMessage : Boolean = true
) = { index : Int ->

    when(isMessage) {
        true -> {
            // If the list or the entry is null, nothing is added. An index out of range throws
            // from get, and a chip of the other type fails the cast.
            val chip =
                if (availableChips.value?.get(index) != null)
                    (availableChips.value!![index] as MessageContentChip)
                else
                    null
            if (chip != null)
                templatesViewModel.addMessageChip(chip)

            // Runs even when no chip was added, so every call refreshes the error state.
            templatesViewModel.checkForErrorInMessageTemplate()
        }
        else -> {
            val chip =
                if (availableChips.value?.get(index) != null)
                    (availableChips.value!![index] as SubjectContentChip)
                else
                    null
            if (chip != null)
                templatesViewModel.addSubjectChip(chip)

            templatesViewModel.checkForErrorInSubjectTemplate()
        }
    }
}
