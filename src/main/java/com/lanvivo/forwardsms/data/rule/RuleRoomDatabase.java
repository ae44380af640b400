/*
 * Abstract Room database that provides the rule DAO and a volatile shared INSTANCE slot.
 */
package com.lanvivo.forwardsms.data.rule;

import com.lanvivo.forwardsms.data.AppRoomDatabase;

public abstract class RuleRoomDatabase extends AppRoomDatabase {
    public static volatile RuleRoomDatabase INSTANCE;
    public static final Object Companion = new Object();

    public abstract RuleDao_Impl ruleDao();
}
