/*
 * Subclasses Gson's TypeToken to capture SendersList, so its type is readable at runtime.
 */
package com.lanvivo.forwardsms.data.rule;

import com.lanvivo.forwardsms.models.SendersList;
import com.google.gson.reflect.TypeToken;

public final class RuleListConvertor$stringToSenders$listType$1 extends TypeToken<SendersList> {
    }
