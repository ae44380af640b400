package com.lanvivo.forwardsms.data.rule;

import androidx.room.RoomDatabase;

import kotlin.Result$Companion;

public abstract class RuleRoomDatabase extends RoomDatabase {
    /**
     * Volatile so an instance built on one thread is visible everywhere.
     */
    public static volatile RuleRoomDatabase INSTANCE;
    public static final Result$Companion Companion = new Result$Companion(15, 0);

    public abstract RuleDao_Impl ruleDao();
}
