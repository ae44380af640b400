/*
 * Top-level callbacks that each take one argument, ignore it and do nothing.
 */
package com.lanvivo.forwardsms.ui.advancerule

import com.lanvivo.forwardsms.models.ContactType

val simOptionLambda = { _: Boolean -> }
val senderNumberValueChangeCB = { _: String -> }
val senderSimCountryChangeCB = { _: ContactType -> }
val onAllDayToggleCB = { _: Boolean -> }
