package com.lanvivo.forwardsms.ui.advancerule

import com.lanvivo.forwardsms.models.MessageContentChip
import com.lanvivo.forwardsms.models.SubjectContentChip
import com.lanvivo.forwardsms.models.TemplateChipType

/**
 * Each submitted string becomes a new Text chip with that string as its label, added to the
 * message or subject template.
 */
internal fun RuleMessageTemplateViewAddTextChip(
    templatesViewModel: AdvanceRuleTemplatesViewModel,
    isMessage : Boolean = true
): (String) -> Unit = {
    when(isMessage) {
        true -> {
            templatesViewModel.addMessageChip(
                MessageContentChip(
                    type = TemplateChipType.Text,
                    label = it
                )
            )
        }
        else -> {
            templatesViewModel.addSubjectChip(
                SubjectContentChip(
                    type = TemplateChipType.Text,
                    label = it
                )
            )
        }
    }
}
