/*
 * Keeps Compose state for a rules screen's contact picker and view mode, which starts as EDIT, and
 * exposes all repository rules as LiveData.
 */
package com.lanvivo.forwardsms

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.lanvivo.forwardsms.data.rule.RuleRepository

class RuleViewModel(repository: RuleRepository): ViewModel() {

    var contactPickerForType = mutableStateOf("")
    val entryContactPicker = mutableStateOf(false)
    val ruleViewMode = mutableStateOf(ViewMode.EDIT)


    val allRules = repository.allRules.asLiveData()
}
