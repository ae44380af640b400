/*
 * Whether a sender should or should not match, with each constant carrying a readable label for
 * display.
 */
package com.lanvivo.forwardsms.models;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SenderCondition {
    ShouldMatch("Should Match"),
    ShouldNotMatch("Should Not Match");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Spaced wording such as "Should Not Match" differs from the constant name, so a label cannot
     * be passed to valueOf.
     */
    private final String label;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    SenderCondition(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
