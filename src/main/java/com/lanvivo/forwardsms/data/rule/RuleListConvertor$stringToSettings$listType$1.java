/*
 * Subclasses Gson's TypeToken to capture RuleSettings, so its type is readable at runtime.
 */
package com.lanvivo.forwardsms.data.rule;

import com.lanvivo.forwardsms.models.RuleSettings;
import com.google.gson.reflect.TypeToken;

public final class RuleListConvertor$stringToSettings$listType$1 extends TypeToken<RuleSettings> {


    }
