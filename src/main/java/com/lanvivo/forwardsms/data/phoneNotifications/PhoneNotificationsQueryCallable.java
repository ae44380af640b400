/*
 * Runs the phone-notifications query on demand and turns its first row into one PhoneNotifications
 * object. DBUtil opens the cursor on the DAO's database, and columns are looked up by name. The
 * statement is released only when this callable is finalized, so call() can run again with the
 * same query.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvivo.forwardsms.models.PhoneNotifications;

import java.util.concurrent.Callable;

/**
 * Maps the first row of the statement to PhoneNotifications, or null when there is none.
 */
public final class PhoneNotificationsQueryCallable implements Callable<PhoneNotifications> {
    public final PhoneNotificationsDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public PhoneNotificationsQueryCallable(PhoneNotificationsDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public PhoneNotifications call() {
        // The cursor is used as returned, with maybeCopy false, and with no cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Indexes are looked up before moveToFirst, so a missing column throws
            // IllegalArgumentException even when the result is empty.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int missedCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSendMissedCall");
            int lowBatteryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSendLowBattery");
            int shutDownIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSendPhoneShutDown");
            int bootUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSendPhoneBootUp");
            int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
            if (!cursor.moveToFirst()) {
                return null;
            }
            // SQLite keeps booleans as integers, and any non-zero value reads as true: 1 gives
            // true and 0 gives false.
            return new PhoneNotifications(
                    cursor.getInt(idIndex),
                    cursor.getInt(missedCallIndex) != 0,
                    cursor.getInt(lowBatteryIndex) != 0,
                    cursor.getInt(shutDownIndex) != 0,
                    cursor.getInt(bootUpIndex) != 0,
                    PhoneNotificationsConvertor.stringToContact(cursor.getString(contactIndex)));
        } finally {
            // Runs after the null return as well as after an exception from a column lookup or
            // from the contact conversion.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releasing here, not after call(), keeps the query usable for repeated calls. It goes
        // back to Room's pool only when this object is collected.
        statement.release();
    }
}
