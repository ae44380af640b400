/*
 * Holds the basic rule form's state in MutableLiveData fields and saves it through RuleRepository.
 * Setting existingRuleId before calling populateExistingRule fills the fields from a stored rule,
 * while decideRuleName suggests a name for a new one. createOrUpdateRule receives the values as
 * arguments and reads only status from the fields. It writes on the IO dispatcher, then passes the
 * rule id to the navigation callback.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.data.rule.RuleRepository
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.models.ReceiversList
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.models.RuleStatus
import com.lanvivo.forwardsms.models.RuleType
import com.lanvivo.forwardsms.models.SenderCondition
import com.lanvivo.forwardsms.models.SendersList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BasicRuleViewModel(val ruleRepository: RuleRepository) : ViewModel() {
	/**
	 * Null means create; a non-null id makes createOrUpdateRule update that rule and
	 * populateExistingRule load it.
	 */
	var existingRuleId:Int? = null

	val ruleName = MutableLiveData("")
	val receiverValue = MutableLiveData("")
	val receiverType = MutableLiveData(ContactType.SMS)
	val receiverHasError = MutableLiveData(false)
	val senderValue = MutableLiveData("")
	val senderCondition = MutableLiveData(SenderCondition.ShouldMatch)
	val alertMessage = MutableLiveData("")
	val status = MutableLiveData(RuleStatus.Active)

	fun createOrUpdateRule(name:String, receiversList: ReceiversList, sendersList: SendersList, navigateToRulesList:(Int?)->Unit){
		var rule: Rule? = null
		viewModelScope.launch {
			if(existingRuleId == null){
				// New rules always start Active, whatever the status field holds.
				rule = Rule(0, name, RuleType.Basic, receiversList, sendersList, null, null, RuleStatus.Active)
				val id = withContext(Dispatchers.IO) { ruleRepository.addRule(rule!!) }
				Timber.d("Creating Basic rule $rule $id")
				navigateToRulesList(id.toInt())
			}
			else{
				// Edits keep the status last loaded into the status field.
				rule = Rule(existingRuleId!!, name, RuleType.Basic, receiversList, sendersList, null, null, status.value!!)
				// withContext suspends until the write returns, so navigation only follows a
				// finished write.
				withContext(Dispatchers.IO) { ruleRepository.updateRule(rule!!) }
				Timber.d("Updating Basic rule $rule")
				navigateToRulesList(rule!!.id)
			}
		}
	}

	// Suggests "Rule <count + 1>" unless a rule with that name already exists
	fun decideRuleName() {
		viewModelScope.launch {
			val rules = ruleRepository.allRules.first()
			// Example: 3 stored rules give "Rule 4"; a null or empty list gives "Rule 1".
			val rulesCount = rules?.let {
				if(it.isNotEmpty()) it.size else 0
			} ?: 0
			val ruleName = "Rule ${rulesCount + 1}"
			val rule = rules?.find { it.name == ruleName }
			// If that name is already taken, the name field keeps its current value; no other
			// number is tried.
			if (rule == null) {
				this@BasicRuleViewModel.ruleName.value = ruleName
			}
		}
	}

	// Fills the form from the stored rule's first receiver and first sender
	fun populateExistingRule() {
		viewModelScope.launch {
			// Without an id there is nothing to load, so the fields keep their current values.
			val ruleId = existingRuleId ?: return@launch
			val existingRule = ruleRepository.getRuleById(ruleId).first()
			existingRule?.let {
				ruleName.value = it.name
				status.value = it.status

				// Lists are checked in the order email, SMS, Telegram, URL; only the first
				// non-empty one fills the receiver fields, and if all are empty those fields stay
				// as they were.
				if (it.receivers.emailReceivers.isNotEmpty()) {
					val receiver = it.receivers.emailReceivers.first()
					receiverValue.value = receiver.value
					receiverType.value = ContactType.Email
				}
				else if (it.receivers.smsReceivers.isNotEmpty()) {
					val receiver = it.receivers.smsReceivers.first()
					receiverValue.value = receiver.value
					receiverType.value = ContactType.SMS
				}
				else if (it.receivers.telegramReceivers.isNotEmpty()) {
					val receiver = it.receivers.telegramReceivers.first()
					receiverValue.value = receiver.value
					receiverType.value = ContactType.Telegram
				}
				else if(it.receivers.urlReceivers.isNotEmpty()){
					Timber.d("existing receiver is url")
					val receiver = it.receivers.urlReceivers.first()
					receiverValue.value = receiver.value
					receiverType.value = ContactType.URL
				}


				// The safe call covers a null senders object and a null list, so the !! accesses
				// below run only when both are present and the list has an entry.
				if (!it.senders?.list.isNullOrEmpty()) {
					val sender = it.senders!!.list!!.first()
					val senderCondition = sender.condition
					senderValue.value = sender.value
					this@BasicRuleViewModel.senderCondition.value = senderCondition
				}
			}
		}
	}
}
