/*
 * Groups receivers into four lists by kind and reports which kinds have entries.
 */
package com.lanvivo.forwardsms.models

data class ReceiversList(
    val smsReceivers: List<SMSReceiver>,
    val emailReceivers: List<EmailReceiver>,
    val telegramReceivers: List<TelegramReceiver>,
    val urlReceivers: List<URLReceiver>
) {

    /**
     * True when at least one of the four lists has an element.
     */
    fun hasAReceiver(): Boolean {
        return !smsReceivers.isNullOrEmpty()
                || !emailReceivers.isNullOrEmpty()
                || !telegramReceivers.isNullOrEmpty()
                || !urlReceivers.isNullOrEmpty()
    }

    /**
     * Counts only the email and telegram lists; SMS and URL receivers are ignored.
     */
    fun hasReceiverForEmailAPI(): Boolean {
        return !emailReceivers.isNullOrEmpty() || !telegramReceivers.isNullOrEmpty()
    }
}
