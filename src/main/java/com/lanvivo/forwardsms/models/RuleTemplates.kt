/*
 * Pairs optional chip lists for a rule's message template and subject template.
 */
package com.lanvivo.forwardsms.models

data class RuleTemplates(
    val messageTemplate: List<MessageContentChip>?,
    val subjectTemplate: List<SubjectContentChip>?,
)
