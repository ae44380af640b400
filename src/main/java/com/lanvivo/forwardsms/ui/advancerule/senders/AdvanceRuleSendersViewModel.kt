package com.lanvivo.forwardsms.ui.advancerule.senders

import androidx.lifecycle.ViewModel
import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository

/**
 * Sender step of the advanced rule editor, over the editor state shared in the repository.
 */
class AdvanceRuleSendersViewModel(val advanceRuleRepository: AdvanceRuleRepository) : ViewModel()
