/*
 * Holds two shared do-nothing callbacks, one taking a ContactType and one taking a Boolean.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import com.lanvivo.forwardsms.models.ContactType

class RulesListContactTypeCheck {
    companion object {
        val instance = { it: ContactType -> }
        val instance1 = { it: Boolean -> }
    }
}
