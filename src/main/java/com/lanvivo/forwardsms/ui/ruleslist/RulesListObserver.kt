/*
 * Copies each non-null rules list it receives into a Compose state, so a null emission leaves the
 * shown list unchanged.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.runtime.MutableState
import com.lanvivo.forwardsms.models.Rule
import timber.log.Timber

class RulesListObserver(
    private val rulesList: MutableState<List<Rule>>
) : (List<Rule>?) -> Unit {
    override fun invoke(p1: List<Rule>?) {
        Timber.v("rules observer")
        p1?.let { listItems ->
            rulesList.value = listItems
        }
    }
}
