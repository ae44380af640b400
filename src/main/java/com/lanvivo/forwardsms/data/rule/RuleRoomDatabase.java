package com.lanvivo.forwardsms.data.rule;

import androidx.room.RoomDatabase;

public abstract class RuleRoomDatabase extends RoomDatabase {
    /**
     * Volatile so an instance built on one thread is visible everywhere.
     */
    public static volatile RuleRoomDatabase INSTANCE;
    public static final Object Companion = new Object();

    public abstract RuleDao_Impl ruleDao();
}
