/*
 * The seven weekdays, each with a one-letter label and a numeric id from Sunday 1 to Saturday 7,
 * the same numbering java.util.Calendar uses for DAY_OF_WEEK.
 */
package com.lanvivo.forwardsms.models;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Weekdays {
    /**
     * Labels repeat (T for Tuesday and Thursday, S for Sunday and Saturday), so only the id or the
     * constant itself identifies a day.
     */
    Sunday("S", 1),
    Monday("M", 2),
    Tuesday("T", 3),
    Wednesday("W", 4),
    Thursday("T", 5),
    Friday("F", 6),
    Saturday("S", 7);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final int id;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    Weekdays(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getId() {
        return this.id;
    }
}
