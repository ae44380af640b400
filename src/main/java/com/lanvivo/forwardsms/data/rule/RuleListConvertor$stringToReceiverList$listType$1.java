/*
 * Subclasses Gson's TypeToken to capture ReceiversList, so its type is readable at runtime.
 */
package com.lanvivo.forwardsms.data.rule;

import com.lanvivo.forwardsms.models.ReceiversList;
import com.google.gson.reflect.TypeToken;

public final class RuleListConvertor$stringToReceiverList$listType$1 extends TypeToken<ReceiversList> {
    }
