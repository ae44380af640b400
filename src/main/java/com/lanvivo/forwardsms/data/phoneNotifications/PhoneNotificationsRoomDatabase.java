/*
 * Declares the abstract Room database for phone notifications, with a volatile INSTANCE slot for
 * one shared database and a DAO accessor.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import com.lanvivo.forwardsms.data.AppRoomDatabase;

public abstract class PhoneNotificationsRoomDatabase extends AppRoomDatabase {
    public static final Object Companion = new Object();
    public static volatile PhoneNotificationsRoomDatabase INSTANCE;

    public abstract PhoneNotificationsDao_Impl phoneNotificationsDao();
}
