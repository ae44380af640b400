package com.lanvivo.forwardsms.data.phoneNotifications;

import androidx.room.RoomDatabase;

import kotlin.ULong$Companion;

public abstract class PhoneNotificationsRoomDatabase extends RoomDatabase {
    public static final ULong$Companion Companion = new ULong$Companion(14, 0);
    /**
     * Volatile, so an instance published by one thread is seen by the others without locking.
     */
    public static volatile PhoneNotificationsRoomDatabase INSTANCE;

    public abstract PhoneNotificationsDao_Impl phoneNotificationsDao();
}
