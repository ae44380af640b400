/*
 * Pairs a sender string with a SenderCondition; equality compares both fields.
 */
package com.lanvivo.forwardsms.models

data class Sender(val value: String, val condition: SenderCondition)
