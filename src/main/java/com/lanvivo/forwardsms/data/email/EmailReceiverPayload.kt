/*
 * One forward receiver: its value and ContactType, kept from shrinking.
 */
package com.lanvivo.forwardsms.data.email

import androidx.annotation.Keep
import com.lanvivo.forwardsms.models.ContactType

@Keep
data class EmailReceiverPayload(
  val value: String,
  val type: ContactType,
)
