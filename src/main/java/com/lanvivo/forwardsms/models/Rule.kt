/*
 * A rule needs receivers, a type and a status; senders, templates and settings may be null, and
 * the id defaults to 0.
 */
package com.lanvivo.forwardsms.models

data class Rule(
    val id: Int = 0,
    val name: String,
    val type: RuleType,
    val receivers: ReceiversList,
    val senders: SendersList?,
    val templates: RuleTemplates?,
    val settings: RuleSettings?,
    val status: RuleStatus
)
