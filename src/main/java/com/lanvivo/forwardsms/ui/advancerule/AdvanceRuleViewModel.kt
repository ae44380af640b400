package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository
import com.lanvivo.forwardsms.data.rule.RuleRepository
import com.lanvivo.forwardsms.models.ReceiversList
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.models.RuleStatus
import com.lanvivo.forwardsms.models.RuleTemplates
import com.lanvivo.forwardsms.models.RuleType
import com.lanvivo.forwardsms.models.SendersList
import com.lanvivo.forwardsms.utils.SimUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class AdvanceRuleViewModel(
    val ruleRepository: RuleRepository,
    val advanceRuleRepository: AdvanceRuleRepository,
    simUtils: SimUtils,
) : ViewModel() {
    /**
     * Null means a new rule is being created; otherwise the rule with this ID is edited.
     */
    var existingRuleId: Int? = null
    val currentScreenIndex: MutableLiveData<Int> = MutableLiveData(0)
    val startRendering = mutableStateOf(false)
    val alertMessage: MutableLiveData<String> = MutableLiveData("")
    val messageTemplate = advanceRuleRepository.messageTemplateChips
    val subjectTemplate = advanceRuleRepository.subjectTemplateChips
    val ruleSettings = advanceRuleRepository.settings
    val ruleName = advanceRuleRepository.ruleName

    /**
     * Creates a new rule or updates an existing rule based on the current state.
     *
     * Without an existing rule ID a new rule is added to the rule repository, otherwise the existing
     * rule is updated. In both cases the rule ID is passed to [navigateToRulesList].
     *
     * @param name the name of the rule
     * @param receiversList the list of receivers for this rule
     * @param sendersList the list of senders for this rule
     * @param templates the templates for this rule
     * @param navigateToRulesList a function that accepts the rule ID and navigates to the rules list screen
     */
    fun createOrUpdateRule(
        name: String,
        receiversList: ReceiversList,
        sendersList: SendersList,
        templates: RuleTemplates,
        navigateToRulesList: (Int?) -> Unit,
    ) {
        var rule: Rule? = null
        viewModelScope.launch {
            val ruleId = existingRuleId

            if (ruleId == null) {
                // A new rule always starts as Active, whatever status the editor holds.
                rule = Rule(
                    name = name,
                    type = RuleType.Advanced,
                    receivers = receiversList,
                    senders = sendersList,
                    templates = templates,
                    settings = ruleSettings.value,
                    status = RuleStatus.Active,
                )

                Timber.d("Creating Advance Rule " + rule)

                // The repository insert runs on the IO dispatcher, and the ID it returns is
                // narrowed with toInt() for navigation.
                val id = withContext(Dispatchers.IO) { ruleRepository.addRule(rule!!) }
                navigateToRulesList(id.toInt())
            } else {
                rule = Rule(
                    id = ruleId,
                    name = name,
                    type = RuleType.Advanced,
                    receivers = receiversList,
                    senders = sendersList,
                    templates = templates,
                    settings = ruleSettings.value,
                    status = advanceRuleRepository.status.value!!,
                )

                Timber.d("Updating Advance Rule " + rule)

                withContext(Dispatchers.IO) { ruleRepository.updateRule(rule!!) }
                // An update reuses the existing ID, since the repository returns none.
                navigateToRulesList(rule!!.id)
            }
        }
    }

    // Proposes "Rule N" (N = rule count + 1) unless a rule already has that name
    fun decideRuleName() {
        viewModelScope.launch {
            val allRules =
                ruleRepository.allRules.first()
            val ruleNumber = (allRules?.size ?: 0) + 1
            val name = "Rule $ruleNumber"

            // If "Rule N" is already taken, ruleName keeps its current value. With 3 rules the
            // proposal is "Rule 4".
            if (allRules.firstOrNull { it.name == name } == null) {
                ruleName.value = name
            }
        }
    }

    fun populateExistingRule() {
        viewModelScope.launch {
            // With no existing ID nothing is loaded and startRendering is not set.
            existingRuleId ?: return@launch
            val rule =
                ruleRepository.getRuleById(existingRuleId!!)
                    .first()

            if (rule != null) {
                Timber.v("assigning current rule")
                advanceRuleRepository.currentRule.value = rule
                advanceRuleRepository.status.value = rule.status
                advanceRuleRepository.ruleName.value = rule.name
            }

            // Rendering starts even when no rule matches the ID, leaving the editor fields
            // unfilled.
            startRendering.value = true
        }
    }

    /**
     * Editor state lives in advanceRuleRepository rather than in this view model, so it is reset
     * here and the next editor opens blank.
     */
    override fun onCleared() {
        Timber.v("clear data")
        Timber.v("clearing data")
        advanceRuleRepository.currentRule.value = null
        advanceRuleRepository.receiversList.value = emptyList()
        advanceRuleRepository.messageTemplateChips.value = emptyList()
        advanceRuleRepository.subjectTemplateChips.value = emptyList()
        advanceRuleRepository.settings.value = null
        advanceRuleRepository.ruleName.value = ""
        advanceRuleRepository.sendersList.value = emptyList()
    }
}
