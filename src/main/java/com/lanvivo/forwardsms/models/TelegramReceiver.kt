/*
 * Wraps one Telegram receiver string; two instances are equal when their strings match.
 */
package com.lanvivo.forwardsms.models

data class TelegramReceiver(val value: String)
