/*
 * The eight kinds of chip a message template can hold, from the message text and sender to free
 * text, line breaks, app name and SIM detail.
 */
package com.lanvivo.forwardsms.models;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TemplateChipType {
    ActualMessage,
    Sender,
    Time,
    RuleName,
    NewLine,
    Text,
    AppName,
    SimDetail;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
