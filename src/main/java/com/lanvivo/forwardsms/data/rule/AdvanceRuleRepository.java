/*
 * Holds the editable state of one advanced rule as separate MutableLiveData fields: name, rule,
 * receivers, senders, message and subject template chips, status and settings. Each holder starts
 * without a value, so observers receive nothing until a caller sets one, and fields are updated
 * independently of each other.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.lifecycle.MutableLiveData;

import com.lanvivo.forwardsms.models.AddReceiverItem;
import com.lanvivo.forwardsms.models.AddSenderItem;
import com.lanvivo.forwardsms.models.MessageContentChip;
import com.lanvivo.forwardsms.models.Rule;
import com.lanvivo.forwardsms.models.RuleSettings;
import com.lanvivo.forwardsms.models.RuleStatus;
import com.lanvivo.forwardsms.models.SubjectContentChip;

import java.util.List;

public final class AdvanceRuleRepository {
    public final MutableLiveData<String> ruleName = new MutableLiveData<>();
    public final MutableLiveData<Rule> currentRule = new MutableLiveData<>();
    public final MutableLiveData<List<AddReceiverItem>> receiversList = new MutableLiveData<>();
    public final MutableLiveData<List<AddSenderItem>> sendersList = new MutableLiveData<>();
    public final MutableLiveData<List<MessageContentChip>> messageTemplateChips = new MutableLiveData<>();
    public final MutableLiveData<List<SubjectContentChip>> subjectTemplateChips = new MutableLiveData<>();
    public final MutableLiveData<RuleStatus> status = new MutableLiveData<>();
    public final MutableLiveData<RuleSettings> settings = new MutableLiveData<>();
}
