/*
 * Wraps a read-only list of Sender entries as one data object.
 */
package com.lanvivo.forwardsms.models

data class SendersList(
    val list: List<Sender>,
)
