/*
 * Describes one message queued for forwarding to several email receivers, tied to a rule by
 * ruleId, with retries starting at zero.
 */
package com.lanvivo.forwardsms.models

import com.lanvivo.forwardsms.data.email.EmailReceiverPayload
import com.lanvivo.forwardsms.domain.ForwardMessageType

data class PendingMessage(
    val id: Int = 0,
    val receiversList: List<EmailReceiverPayload>,
    val message: String,
    val subject: String,
    val receivedDate: String,
    val senderDetail: String,
    val type: ForwardMessageType,
    val ruleId: Int,
    val retries: Int = 0
)
