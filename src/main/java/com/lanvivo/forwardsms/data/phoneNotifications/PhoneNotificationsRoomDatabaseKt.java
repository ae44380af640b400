/*
 * Holds the schema migration from version 1 to 2 of the phone-notifications database.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 2 added the boot-up event; stored settings keep it switched off.
 */
public final class PhoneNotificationsRoomDatabaseKt {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // SQLite refuses to add a NOT NULL column without a default, so DEFAULT 0 is required
            // to fill the rows that already exist.
            db.execSQL("ALTER TABLE `phone-notifications_table` ADD COLUMN `canSendPhoneBootUp` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
