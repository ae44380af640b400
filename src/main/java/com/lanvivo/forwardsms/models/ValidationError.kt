/*
 * Wraps a single validation failure message as an immutable value.
 */
package com.lanvivo.forwardsms.models

data class ValidationError(val message: String)
