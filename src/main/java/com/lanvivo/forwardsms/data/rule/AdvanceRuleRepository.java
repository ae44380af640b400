package com.lanvivo.forwardsms.data.rule;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the editing state of one advanced rule as observable values. Each one starts as null until
 * a value is set or posted.
 */
public final class AdvanceRuleRepository {
    public final MutableLiveData ruleName = new MutableLiveData();
    public final MutableLiveData currentRule = new MutableLiveData();
    public final MutableLiveData receiversList = new MutableLiveData();
    public final MutableLiveData sendersList = new MutableLiveData();
    public final MutableLiveData messageTemplateChips = new MutableLiveData();
    public final MutableLiveData subjectTemplateChips = new MutableLiveData();
    public final MutableLiveData status = new MutableLiveData();
    public final MutableLiveData settings = new MutableLiveData();
}
