package com.lanvivo.forwardsms.data.urltarget;

import androidx.room.RoomDatabase;
import androidx.transition.Transition$1;

/**
 * Database class for URL targets
 */
@SuppressWarnings("Anonymous2MethodRef")
public abstract class URLTargetRoomDatabase extends RoomDatabase {

    public static final Transition$1 Companion =
            new Transition$1(14, 0);

    public abstract URLTargetDao_Impl urlTargetDao();
    /**
     * Volatile, so an instance published by one thread is seen fully built by others reading
     * without a lock.
     */
    public static volatile URLTargetRoomDatabase INSTANCE;
}
