/*
 * Exposes the single phone-notifications row as a Flow and writes that row back through the DAO's
 * insertion adapter. The constructor builds a query for the row with id 0 and wraps it in a Room
 * Flow that re-runs whenever the table is invalidated. Saves go through a transaction on the same
 * database, so a successful save makes the Flow emit again.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lanvivo.forwardsms.models.PhoneNotifications;

import kotlinx.coroutines.flow.Flow;

public final class PhoneNotificationsRepository {
    public final PhoneNotificationsDao_Impl phoneNotificationsDao;
    public final Flow<PhoneNotifications> phoneNotifications;

    public PhoneNotificationsRepository(PhoneNotificationsDao_Impl phoneNotificationsDao) {
        this.phoneNotificationsDao = phoneNotificationsDao;
        // No bind arguments: the id is fixed in the SQL, so only row 0 is ever read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `phone-notifications_table` where id=0", 0);
        PhoneNotificationsQueryCallable callable = new PhoneNotificationsQueryCallable(phoneNotificationsDao, query);
        this.phoneNotifications = CoroutinesRoom.createFlow(phoneNotificationsDao.__db, false, new String[]{"phone-notifications_table"}, callable);
    }

    /**
     * Blocking write, run off the main thread. The insert replaces the row with the same id.
     */
    public final void savePhoneNotifications(PhoneNotifications phoneNotifications) {
        RoomDatabase roomDatabase = phoneNotificationsDao.__db;
        // Throws if called inside a suspending transaction, where this blocking transaction must
        // not run.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            phoneNotificationsDao.__insertionAdapterOfPhoneNotifications.insert(phoneNotifications);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Always ends the transaction; if the insert threw before setTransactionSuccessful
            // ran, the write is rolled back.
            roomDatabase.endTransaction();
        }
    }
}
