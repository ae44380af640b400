/*
 * Two rule states, Active and Paused, listed in declaration order as a Kotlin EnumEntries through
 * getEntries.
 */
package com.lanvivo.forwardsms.models;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RuleStatus {
    Active,
    Paused;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
