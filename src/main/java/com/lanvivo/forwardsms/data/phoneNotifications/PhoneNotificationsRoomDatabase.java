package com.lanvivo.forwardsms.data.phoneNotifications;

import androidx.room.RoomDatabase;

public abstract class PhoneNotificationsRoomDatabase extends RoomDatabase {
    public static final Object Companion = new Object();
    /**
     * Volatile, so an instance published by one thread is seen by the others without locking.
     */
    public static volatile PhoneNotificationsRoomDatabase INSTANCE;

    public abstract PhoneNotificationsDao_Impl phoneNotificationsDao();
}
