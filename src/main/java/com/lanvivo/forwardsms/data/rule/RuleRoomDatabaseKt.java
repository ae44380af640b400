/*
 * Holds the Room migration that moves the rule database from schema version 1 to 2 by adding two
 * TEXT columns to rule_table.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 2 added the advanced-rule columns; they are nullable, so existing basic rules keep
 * working without values.
 */
public final class RuleRoomDatabaseKt {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // The column names and types must match the Rule entity, or Room's schema check fails
            // when the database opens.
            db.execSQL("ALTER TABLE `rule_table` ADD COLUMN `templates` TEXT");
            db.execSQL("ALTER TABLE `rule_table` ADD COLUMN `settings` TEXT");
        }
    };
}
