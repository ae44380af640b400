package com.lanvivo.forwardsms.ui.advancerule.receivers

import androidx.lifecycle.ViewModel
import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository

/**
 * Receiver step of the advanced rule editor, over the editor state shared in the repository.
 */
class AdvanceRuleReceiversViewModel(val advanceRuleRepository: AdvanceRuleRepository) : ViewModel()
