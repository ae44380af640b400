/*
 * A subject-template chip: a TemplateChipType plus the label that ContentChip requires.
 */
package com.lanvivo.forwardsms.models

data class SubjectContentChip(
    val type: TemplateChipType,
    override val label: String,
) : ContentChip
