/*
 * Subclasses Gson's TypeToken to capture RuleTemplates, so its type is readable at runtime.
 */
package com.lanvivo.forwardsms.data.rule;

import com.lanvivo.forwardsms.models.RuleTemplates;
import com.google.gson.reflect.TypeToken;

public final class RuleListConvertor$stringToTemplates$listType$1 extends TypeToken<RuleTemplates> {

    }
