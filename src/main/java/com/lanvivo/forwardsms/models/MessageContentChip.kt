package com.lanvivo.forwardsms.models

/**
 * Overrides ContentChip's label. Equality uses both type and label.
 */
data class MessageContentChip(
    val type: TemplateChipType,
    override val label: String,
) : ContentChip
