package com.lanvivo.forwardsms.models

/**
 * Wraps the raw address. No validation of its value happens here.
 */
data class EmailReceiver(val value: String)
