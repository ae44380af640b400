/*
 * Pauses or activates one rule according to isActive, launching the view model call on the IO
 * dispatcher in viewModelScope.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.models.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RulesListRuleToggleActions(
    private val model: RulesListViewModel,
    private val rule: Rule,
    private val context: Context,
    private val isActive: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isActive) {
            model.viewModelScope.launch(Dispatchers.IO) { model.pauseRule(rule) }
            // The toast appears at once, before the launched work finishes and whether or not it
            // succeeds.
            Toast.makeText(context, "Rule Paused", Toast.LENGTH_SHORT).show()

        } else {
            model.viewModelScope.launch(Dispatchers.IO) { model.activateRule(rule) }
            Toast.makeText(context, "Rule Activated", Toast.LENGTH_SHORT).show()
        }
    }
}
