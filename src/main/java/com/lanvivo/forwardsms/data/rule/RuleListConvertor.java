/*
 * Converts a rule's JSON columns with Gson, building each type through an explicit type token so
 * that the generic types survive.
 */
package com.lanvivo.forwardsms.data.rule;

import com.lanvivo.forwardsms.models.ReceiversList;
import com.lanvivo.forwardsms.models.RuleSettings;
import com.lanvivo.forwardsms.models.RuleTemplates;
import com.lanvivo.forwardsms.models.SendersList;
import com.google.gson.Gson;

/**
 * Converts the rule's JSON columns to and from their model types with Gson.
 */
public final class RuleListConvertor {

    /**
     * Writing with the same declared type that stringToReceiverList reads means the JSON this
     * produces parses back to the same contents.
     */
    public static String receiversListToString(ReceiversList receiversList) {
        return new Gson().toJson(receiversList, new RuleListConvertor$receiversListToString$listType$1().getType());
    }

    /**
     * Like every parser here, this makes a new Gson per call. A null column gives null, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static ReceiversList stringToReceiverList(String value) {
        return new Gson().fromJson(value, new RuleListConvertor$stringToReceiverList$listType$1().getType());
    }

    public static SendersList stringToSenders(String value) {
        return new Gson().fromJson(value, new RuleListConvertor$stringToSenders$listType$1().getType());
    }

    public static RuleTemplates stringToTemplates(String value) {
        return new Gson().fromJson(value, new RuleListConvertor$stringToTemplates$listType$1().getType());
    }

    public static RuleSettings stringToSettings(String value) {
        return new Gson().fromJson(value, new RuleListConvertor$stringToSettings$listType$1().getType());
    }
}
