package com.lanvivo.forwardsms.data.phoneNotifications;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.measurement.internal.zzgz;

import kotlinx.coroutines.flow.SafeFlow;

public final class PhoneNotificationsRepository {
    public final PhoneNotificationsDao_Impl phoneNotificationsDao;
    public final SafeFlow phoneNotifications;

    public PhoneNotificationsRepository(PhoneNotificationsDao_Impl phoneNotificationsDao) {
        this.phoneNotificationsDao = phoneNotificationsDao;
        // The query reads only the row with id 0, so other rows in the table never reach this
        // flow.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT * FROM `phone-notifications_table` where id=0");
        zzgz callable = new zzgz(phoneNotificationsDao, 1, acquire);
        // Room runs the query again and emits a new value each time phone-notifications_table is
        // invalidated by a write.
        this.phoneNotifications = Room.createFlow(phoneNotificationsDao.__db, new String[]{"phone-notifications_table"}, callable);
    }
}
