/*
 * Holds the state and actions behind the rules list screen. It exposes the repository's rules as
 * LiveData, and it changes a rule's status or deletes a rule by launching coroutines that run the
 * repository write on the IO dispatcher. It also drives a test send: testMessage passes the sample
 * message and phone number to the use case with a callback, and completionHandler clears the
 * in-progress flag and posts a result text. The dialog and error flags are not written by any
 * method here.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.data.rule.RuleRepository
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.models.RuleStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RulesListViewModel(
    val ruleRepository: RuleRepository,
    val forwardMessageUseCase: ForwardMessageUseCase
) : ViewModel() {
    val defaultSampleMessage = "This is a sample message"
    val defaultPhoneNumber = "1234567890"

    /**
     * Compose state rather than LiveData, and nullable so that it starts with no outcome, neither
     * true nor false.
     */
    var isSuccessAlertVisible: Boolean? by mutableStateOf(null)

    val allRules: LiveData<List<Rule>> = ruleRepository.allRules.asLiveData()
    val isTestDialogVisible = MutableLiveData<Boolean>()
    val sampleMessageHasError = MutableLiveData<Boolean>()
    val samplePhoneNumberHasError = MutableLiveData<Boolean>()
    val sampleMessage = MutableLiveData(defaultSampleMessage)
    val samplePhoneNumber = MutableLiveData(defaultPhoneNumber)
    val ruleIdForTestAlert = MutableLiveData(-1)  // -1 is considered invalid
    val isSendTestMessageInProgress = MutableLiveData<Boolean>()
    val sendTestMessageResult = MutableLiveData<String>()

    // for delete confirmation dialog
    val isDeleteConfirmDialogVisible = MutableLiveData<Boolean>(false)
    val ruleToConfirmDelete = MutableLiveData<Rule?>(null)

    /**
     * copy keeps every other field, so updateRule writes the whole rule back with only the status
     * changed; pauseRule works the same way.
     */
    fun activateRule(rule: Rule) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { ruleRepository.updateRule(rule.copy(status = RuleStatus.Active)) }
        }
    }

    fun pauseRule(rule: Rule) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { ruleRepository.updateRule(rule.copy(status = RuleStatus.Paused)) }
        }
    }

    fun deleteRule(ruleId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { ruleRepository.deleteRuleById(ruleId) }
        }
    }

    /**
     * The callback may arrive off the main thread. Launching on viewModelScope, which uses the
     * main dispatcher, lets .value be set, and LiveData requires that on the main thread. With the
     * empty default message, the error text ends right after the newline.
     */
    private fun completionHandler(isSuccess: Boolean, context: Context, message: String = "") {
        viewModelScope.launch {
            isSendTestMessageInProgress.value = false
            if (isSuccess)
                sendTestMessageResult.value = context.getString(R.string.test_success_msg)
            else
                sendTestMessageResult.value = "Following error occurred while sending Test SMS:\n$message"
        }
    }

    fun testMessage(ruleId: Int, context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Both start with defaults, so !! throws only if something has set them to null.
                val sampleMessage = sampleMessage.value!!
                val samplePhoneNumber = samplePhoneNumber.value!!
                // The context is captured in the callback so completionHandler can look up the
                // success string resource.
                forwardMessageUseCase.testSMS(
                    { isSuccess, message -> completionHandler(isSuccess, context, message) },
                    sampleMessage,
                    samplePhoneNumber,
                    ruleId,
                    context
                )
            }
        }
    }
}
