/*
 * Holds a SIM's number, display name and integer id, compared by all three.
 */
package com.lanvivo.forwardsms.models

data class SimDetail(val number: String, val displayName: String, val id: Int)
