/*
 * Wraps one URL receiver string; equality and hashing use that string alone.
 */
package com.lanvivo.forwardsms.models

data class URLReceiver(val value: String)
