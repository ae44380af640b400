/*
 * Abstract Room database for URL targets, whose only data access is the urlTargetDao accessor
 * implemented in URLTargetRoomDatabase_Impl.
 */
package com.lanvivo.forwardsms.data.urltarget;

import com.lanvivo.forwardsms.data.AppRoomDatabase;

/**
 * Database class for URL targets
 */
@SuppressWarnings("Anonymous2MethodRef")
public abstract class URLTargetRoomDatabase extends AppRoomDatabase {

    public static final Object Companion = new Object();

    public abstract URLTargetDao_Impl urlTargetDao();
    public static volatile URLTargetRoomDatabase INSTANCE;
}
