/*
 * Two dialog handlers for the rules list. One starts sending a test message for a rule id. The
 * other closes the delete-confirmation dialog and, when the deletion is confirmed, deletes the
 * pending rule on the IO dispatcher.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.models.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RulesListTestMessageHandler(
    private val model: RulesListViewModel,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Set before the launch so that Send is disabled right away; nothing in this class resets
        // it.
        model.isSendTestMessageInProgress.value = true
        model.viewModelScope.launch {
            model.testMessage(p1, context)
        }
    }
}

class RulesListDeleteHandler(
    private val model: RulesListViewModel,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val ruleToConfirmDelete = model.ruleToConfirmDelete
        if (p1 && ruleToConfirmDelete.value != null) {
            // The id is read now because ruleToConfirmDelete is cleared below, before the launched
            // delete runs.
            val id = (ruleToConfirmDelete.value as Rule).id
            model.viewModelScope.launch(Dispatchers.IO) {
                model.deleteRule(id)
            }
        }
        // These steps run on confirm and on cancel alike, so the pending rule never outlives the
        // dialog.
        model.isDeleteConfirmDialogVisible.value = false
        ruleToConfirmDelete.value = null
        if (p1) Toast.makeText(
            context,
            "Rule Deleted",
            Toast.LENGTH_SHORT
        ).show()
    }
}
