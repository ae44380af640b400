/*
 * Drives Room's open-helper life cycle for four small databases from one class: the classId chosen
 * at construction picks the rule, pending-message, phone-notification or URL-target schema in
 * every callback. On a new file createAllTables builds the data table and records an identity hash
 * in room_master_table, and onCreate then relays to the owner's callbacks. On each open the SQLite
 * handle is bound to the owner and its invalidation tracker is started before the owner's onOpen
 * callbacks run. onValidateSchema compares the live table with an expected column map, and
 * dropAllTables removes the data table when Room takes a destructive migration.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase_Impl;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase_Impl;
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Extends Room's open-helper delegate so RoomOpenHelper can call back into it; all schema
 * knowledge for the four databases sits in the switches below, one branch per classId.
 */
public final class RuleRoomDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    
    // Selects which of the app's Room databases this delegate serves:
    // 0 rules, 1 pending messages, 2 phone notifications, otherwise URL targets.
    public final int classId;
    /**
     * Every lifecycle method casts this to the _Impl class that matches classId, so pairing an
     * owner with the wrong classId throws ClassCastException on the first call.
     */
    public final RoomDatabase owner;

    /**
     * version goes to the base delegate, which RoomOpenHelper compares with the version stored in
     * the file; RuleRoomDatabase_Impl passes 2 with classId 0.
     */
    public RuleRoomDatabase_Impl$1(RoomDatabase owner, int version, int classId) {
        super(version);
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // A classId of 0 skips the switch and runs the rule_table statements after it; any value
        // other than 0, 1 or 2 lands in the URL-target default, so no classId is rejected.
        if (classId != 0) {
            switch (classId) {
                case 1:
                    // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row; ruleId
                    // and retries are plain INTEGER columns with no foreign key.
                    frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pending-message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receiversList` TEXT NOT NULL, `message` TEXT NOT NULL, `subject` TEXT NOT NULL, `receivedDate` TEXT NOT NULL, `senderDetail` TEXT NOT NULL, `type` TEXT NOT NULL, `ruleId` INTEGER NOT NULL, `retries` INTEGER NOT NULL)");
                    // room_master_table is made next to the data table in every branch, and only
                    // its single row is written afterwards.
                    frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // INSERT OR REPLACE keeps room_master_table at one row, so running
                    // createAllTables again after a destructive drop overwrites the hash instead
                    // of adding a second row.
                    frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91ad20d7e86fcc66cd82d26069d3e413')");
                    return;
                case 2:
                    // Unlike the other three tables, id has no AUTOINCREMENT, so SQLite may hand
                    // out again the id of a deleted last row.
                    frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `phone-notifications_table` (`id` INTEGER NOT NULL, `canSendMissedCall` INTEGER NOT NULL, `canSendLowBattery` INTEGER NOT NULL, `canSendPhoneShutDown` INTEGER NOT NULL, `canSendPhoneBootUp` INTEGER NOT NULL, `contact` TEXT NOT NULL, PRIMARY KEY(`id`))");
                    frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b49a1e02e8d03b7721e4531361a3c5b6')");
                    return;
                default:
                    // All five columns are NOT NULL, matching the notNull=true entries that
                    // onValidateSchema expects for url-target_table.
                    frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `url-target_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `hintName` TEXT NOT NULL, `url` TEXT NOT NULL, `body` TEXT NOT NULL)");
                    frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad97c727c319d09971b36ce4399ac1eb')");
                    return;
            }
        }
        // senders, templates and settings lack NOT NULL, the only nullable columns in the four
        // schemas; onValidateSchema mirrors this with notNull false for exactly those three.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `rule_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `receivers` TEXT NOT NULL, `senders` TEXT, `templates` TEXT, `settings` TEXT, `status` TEXT NOT NULL)");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash RuleRoomDatabase_Impl gives RoomOpenHelper,
        // otherwise Room reports a schema mismatch when the file is opened.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41806ca1cda1768e09bc7d11367610d4')");
    }

    /**
     * Drops only the selected data table and then calls onDestructiveMigration on each owner
     * callback; room_master_table is left in place, so its row is simply overwritten when the
     * tables are built again.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        final RoomDatabase roomDatabase;
        final int classId = this.classId;
        roomDatabase = this.owner;
        switch (classId) {
            case 0:
                // IF EXISTS lets this run even on a file where the table was never created.
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `rule_table`");
                final int clinitFlag = RuleRoomDatabase_Impl.clinitFlag;
                final RuleRoomDatabase_Impl ruleRoomDatabase_Impl = (RuleRoomDatabase_Impl) roomDatabase;
                final List mCallbacks = ruleRoomDatabase_Impl.getCallbacks();
                // getCallbacks may be null when no callback was registered; the null and size
                // checks skip the loop then, and every branch below repeats the same guard.
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (Object callback : mCallbacks) {
                        ((RoomDatabase.Callback) callback).onDestructiveMigration(frameworkSQLiteDatabase);
                    }
                }
                break;
            case 1:
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pending-message_table`");
                final int clinitFlag2 = PendingMessagesRoomDatabase_Impl.clinitFlag;
                final PendingMessagesRoomDatabase_Impl pendingMessagesRoomDatabase_Impl = (PendingMessagesRoomDatabase_Impl) roomDatabase;
                final List mCallbacks2 = pendingMessagesRoomDatabase_Impl.getCallbacks();
                if (mCallbacks2 != null && mCallbacks2.size() > 0) {
                    for (Object callback : mCallbacks2) {
                        ((RoomDatabase.Callback) callback).onDestructiveMigration(frameworkSQLiteDatabase);
                    }
                }
                break;
            case 2:
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `phone-notifications_table`");
                final int clinitFlag3 = PhoneNotificationsRoomDatabase_Impl.clinitFlag;
                final PhoneNotificationsRoomDatabase_Impl phoneNotificationsRoomDatabase_Impl = (PhoneNotificationsRoomDatabase_Impl) roomDatabase;
                final List mCallbacks3 = phoneNotificationsRoomDatabase_Impl.getCallbacks();
                if (mCallbacks3 != null && mCallbacks3.size() > 0) {
                    for (Object callback : mCallbacks3) {
                        ((RoomDatabase.Callback) callback).onDestructiveMigration(frameworkSQLiteDatabase);
                    }
                }
                break;
            default:
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `url-target_table`");
                final int clinitFlag4 = URLTargetRoomDatabase_Impl.initFlag;
                final URLTargetRoomDatabase_Impl urlTargetRoomDatabase_Impl = (URLTargetRoomDatabase_Impl) roomDatabase;
                final List mCallbacks4 = urlTargetRoomDatabase_Impl.getCallbacks();
                if (mCallbacks4 != null && mCallbacks4.size() > 0) {
                    for (Object callback : mCallbacks4) {
                        ((RoomDatabase.Callback) callback).onDestructiveMigration(frameworkSQLiteDatabase);
                    }
                }
                break;
        }
    }

    /**
     * Runs only to relay the creation event: no SQL is issued here, so the tables and the hash row
     * already exist when each callback's onCreate sees the database.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        final RoomDatabase roomDatabase;
        final int classId = this.classId;
        roomDatabase = this.owner;
        switch (classId) {
            case 0:
                final int clinitFlag = RuleRoomDatabase_Impl.clinitFlag;
                final RuleRoomDatabase_Impl ruleRoomDatabase_Impl = (RuleRoomDatabase_Impl) roomDatabase;
                final List mCallbacks = ruleRoomDatabase_Impl.getCallbacks();
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (Object callback : mCallbacks) {
                        ((RoomDatabase.Callback) callback).onCreate(frameworkSQLiteDatabase);
                    }
                }
                break;
            case 1:
                final int clinitFlag2 = PendingMessagesRoomDatabase_Impl.clinitFlag;
                final PendingMessagesRoomDatabase_Impl pendingMessagesRoomDatabase_Impl = (PendingMessagesRoomDatabase_Impl) roomDatabase;
                final List mCallbacks2 = pendingMessagesRoomDatabase_Impl.getCallbacks();
                if (mCallbacks2 != null && mCallbacks2.size() > 0) {
                    for (Object callback : mCallbacks2) {
                        ((RoomDatabase.Callback) callback).onCreate(frameworkSQLiteDatabase);
                    }
                }
                break;
            case 2:
                final int clinitFlag3 = PhoneNotificationsRoomDatabase_Impl.clinitFlag;
                final PhoneNotificationsRoomDatabase_Impl phoneNotificationsRoomDatabase_Impl = (PhoneNotificationsRoomDatabase_Impl) roomDatabase;
                final List mCallbacks3 = phoneNotificationsRoomDatabase_Impl.getCallbacks();
                if (mCallbacks3 != null && mCallbacks3.size() > 0) {
                    for (Object callback : mCallbacks3) {
                        ((RoomDatabase.Callback) callback).onCreate(frameworkSQLiteDatabase);
                    }
                }
                break;
            default:
                final int clinitFlag4 = URLTargetRoomDatabase_Impl.initFlag;
                final URLTargetRoomDatabase_Impl urlTargetRoomDatabase_Impl = (URLTargetRoomDatabase_Impl) roomDatabase;
                final List mCallbacks4 = urlTargetRoomDatabase_Impl.getCallbacks();
                if (mCallbacks4 != null && mCallbacks4.size() > 0) {
                    for (Object callback : mCallbacks4) {
                        ((RoomDatabase.Callback) callback).onCreate(frameworkSQLiteDatabase);
                    }
                }
                break;
        }
    }

    /**
     * Binds the owner to the opened database before any callback runs, so an onOpen callback can
     * already query or write through the owner.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        final RoomDatabase roomDatabase;
        final int classId = this.classId;
        roomDatabase = this.owner;
        switch (classId) {
            case 0:
                final RuleRoomDatabase_Impl ruleRoomDatabase_Impl = (RuleRoomDatabase_Impl) roomDatabase;
                final int clinitFlag = RuleRoomDatabase_Impl.clinitFlag;
                // setDatabase comes first so initInvalidationTracker prepares change tracking on
                // the same handle the owner now uses; reversing the two would start tracking
                // before the owner holds a database.
                ruleRoomDatabase_Impl.setDatabase(frameworkSQLiteDatabase);
                ruleRoomDatabase_Impl.initInvalidationTracker(frameworkSQLiteDatabase);
                final List mCallbacks = ruleRoomDatabase_Impl.getCallbacks();
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (Object callback : mCallbacks) {
                        ((RoomDatabase.Callback) callback).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
            case 1:
                final PendingMessagesRoomDatabase_Impl pendingMessagesRoomDatabase_Impl = (PendingMessagesRoomDatabase_Impl) roomDatabase;
                final int clinitFlag2 = PendingMessagesRoomDatabase_Impl.clinitFlag;
                pendingMessagesRoomDatabase_Impl.setDatabase(frameworkSQLiteDatabase);
                pendingMessagesRoomDatabase_Impl.initInvalidationTracker(frameworkSQLiteDatabase);
                final List mCallbacks2 = pendingMessagesRoomDatabase_Impl.getCallbacks();
                if (mCallbacks2 != null && mCallbacks2.size() > 0) {
                    for (Object callback : mCallbacks2) {
                        ((RoomDatabase.Callback) callback).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
            case 2:
                final PhoneNotificationsRoomDatabase_Impl phoneNotificationsRoomDatabase_Impl = (PhoneNotificationsRoomDatabase_Impl) roomDatabase;
                final int clinitFlag3 = PhoneNotificationsRoomDatabase_Impl.clinitFlag;
                phoneNotificationsRoomDatabase_Impl.setDatabase(frameworkSQLiteDatabase);
                phoneNotificationsRoomDatabase_Impl.initInvalidationTracker(frameworkSQLiteDatabase);
                final List mCallbacks3 = phoneNotificationsRoomDatabase_Impl.getCallbacks();
                if (mCallbacks3 != null && mCallbacks3.size() > 0) {
                    for (Object callback : mCallbacks3) {
                        ((RoomDatabase.Callback) callback).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
            default:
                final URLTargetRoomDatabase_Impl urlTargetRoomDatabase_Impl = (URLTargetRoomDatabase_Impl) roomDatabase;
                final int clinitFlag4 = URLTargetRoomDatabase_Impl.initFlag;
                urlTargetRoomDatabase_Impl.setDatabase(frameworkSQLiteDatabase);
                urlTargetRoomDatabase_Impl.initInvalidationTracker(frameworkSQLiteDatabase);
                final List mCallbacks4 = urlTargetRoomDatabase_Impl.getCallbacks();
                if (mCallbacks4 != null && mCallbacks4.size() > 0) {
                    for (Object callback : mCallbacks4) {
                        ((RoomDatabase.Callback) callback).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
        }
    }

    /**
     * Left empty: no step runs after a migration for any of the four schemas.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
    }

    /**
     * Every classId makes the same call, removing Room's full-text sync triggers from the database
     * before migrations are applied.
     */
    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        switch (classId) {
            case 0:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                break;
            case 2:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                break;
        }
    }

    /**
     * Builds the expected TableInfo for the selected table, reads the live one with
     * TableInfo.read, and returns success only when the two are equal; otherwise the failure
     * message carries both descriptions.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        final int classId = this.classId;
        RoomOpenHelper.ValidationResult roomOpenHelper$ValidationResult;

        switch (classId) {

            case 0:
                final HashMap columns = new HashMap(8);
                // Column arguments are name, type affinity, notNull, primary-key position, default
                // value and a last value passed as 1 for every column; id is the only column with
                // position 1, matching its PRIMARY KEY.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                columns.put("receivers", new TableInfo.Column("receivers", "TEXT", true, 0, null, 1));
                // false here matches the missing NOT NULL on senders in createAllTables; changing
                // only one of the two sides makes equals fail and validation report rule_table as
                // mismatched.
                columns.put("senders", new TableInfo.Column("senders", "TEXT", false, 0, null, 1));
                columns.put("templates", new TableInfo.Column("templates", "TEXT", false, 0, null, 1));
                columns.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, 1));
                columns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                // Both sets are empty, so the expected table has no foreign keys and no indices;
                // an index added to the live table alone would make the comparison fail.
                final TableInfo tableInfo = new TableInfo("rule_table", columns, new HashSet(0), new HashSet(0));
                // Reads the actual column layout from this database, so the result reflects the
                // file as it is, not as createAllTables intended it.
                final TableInfo read = TableInfo.read(frameworkSQLiteDatabase, "rule_table");
                if (tableInfo.equals(read)) {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(true, (String) null);
                    break;
                } else {
                    // The message names the table, then the model class in parentheses, then both
                    // schemas, e.g. rule_table(com.lanvivo.forwardsms.models.Rule).
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(false, "rule_table(com.lanvivo.forwardsms.models.Rule).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                    break;
                }

            case 1:
                final HashMap columns2 = new HashMap(9);
                columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns2.put("receiversList", new TableInfo.Column("receiversList", "TEXT", true, 0, null, 1));
                columns2.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                columns2.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
                columns2.put("receivedDate", new TableInfo.Column("receivedDate", "TEXT", true, 0, null, 1));
                columns2.put("senderDetail", new TableInfo.Column("senderDetail", "TEXT", true, 0, null, 1));
                columns2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // ruleId is expected only as an INTEGER NOT NULL column; the empty foreign-key set
                // below means no link to rule_table is checked.
                columns2.put("ruleId", new TableInfo.Column("ruleId", "INTEGER", true, 0, null, 1));
                columns2.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo2 = new TableInfo("pending-message_table", columns2, new HashSet(0), new HashSet(0));
                final TableInfo read2 = TableInfo.read(frameworkSQLiteDatabase, "pending-message_table");
                if (tableInfo2.equals(read2)) {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(true, (String) null);
                    break;
                } else {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(false, "pending-message_table(com.lanvivo.forwardsms.models.PendingMessage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                    break;
                }

            case 2:
                final HashMap columns3 = new HashMap(6);
                // id is expected at primary-key position 1 although the SQL declares it through a
                // separate PRIMARY KEY(`id`) clause; both forms read back as the same key
                // position.
                columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns3.put("canSendMissedCall", new TableInfo.Column("canSendMissedCall", "INTEGER", true, 0, null, 1));
                columns3.put("canSendLowBattery", new TableInfo.Column("canSendLowBattery", "INTEGER", true, 0, null, 1));
                columns3.put("canSendPhoneShutDown", new TableInfo.Column("canSendPhoneShutDown", "INTEGER", true, 0, null, 1));
                columns3.put("canSendPhoneBootUp", new TableInfo.Column("canSendPhoneBootUp", "INTEGER", true, 0, null, 1));
                columns3.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, 1));
                final TableInfo tableInfo3 = new TableInfo("phone-notifications_table", columns3, new HashSet(0), new HashSet(0));
                final TableInfo read3 = TableInfo.read(frameworkSQLiteDatabase, "phone-notifications_table");
                if (tableInfo3.equals(read3)) {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(true, (String) null);
                    break;
                } else {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(false, "phone-notifications_table(com.lanvivo.forwardsms.models.PhoneNotifications).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                    break;
                }

            // Any classId above 2 or below 0 validates url-target_table, the same fallback
            // createAllTables and the other switches use.
            default:
                final HashMap columns4 = new HashMap(5);
                columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns4.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
                columns4.put("hintName", new TableInfo.Column("hintName", "TEXT", true, 0, null, 1));
                columns4.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columns4.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                final TableInfo tableInfo4 = new TableInfo("url-target_table", columns4, new HashSet(0), new HashSet(0));
                final TableInfo read4 = TableInfo.read(frameworkSQLiteDatabase, "url-target_table");
                if (tableInfo4.equals(read4)) {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(true, (String) null);
                    break;
                } else {
                    roomOpenHelper$ValidationResult = new RoomOpenHelper.ValidationResult(false, "url-target_table(com.lanvivo.forwardsms.models.URLTarget).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                    break;
                }

        }

        // Each branch assigns the result before its break, so a value is always set when the
        // switch ends.
        return roomOpenHelper$ValidationResult;
    }
}
