/*
 * Wraps one SMS receiver string; two instances are equal when their strings match.
 */
package com.lanvivo.forwardsms.models

data class SMSReceiver(val value: String)
