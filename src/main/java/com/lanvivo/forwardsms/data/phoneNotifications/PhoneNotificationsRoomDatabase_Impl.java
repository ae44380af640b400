/*
 * Provides the concrete Room database for the phone-notifications table. During setup, Room calls
 * createOpenHelper to build the SQLite helper, createInvalidationTracker to watch the one table,
 * and the migration and converter methods. The DAO is created lazily and cached. The repository's
 * Flow depends on the tracker built here to learn of writes to the table.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase_Impl$1;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PhoneNotificationsRoomDatabase_Impl extends PhoneNotificationsRoomDatabase {
    public volatile PhoneNotificationsDao_Impl _phoneNotificationsDao;

    public static final int clinitFlag = 0;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Passes empty shadow-table and view maps and tracks only phone-notifications_table, so
        // Flows keyed on that name are re-queried after writes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"phone-notifications_table"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the configuration, a delegate object and the two identity hash
        // strings it compares against the schema stored in the database file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RuleRoomDatabase_Impl$1(this, 2, 2), "b49a1e02e8d03b7721e4531361a3c5b6", "c34d7df0cd27dfbbca183fac819bc067");
        Context context = configuration.context;
        // The helper configuration cannot be built without a context, so a null context ends in
        // the IllegalArgumentException below.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name)
                .callback(roomOpenHelper)
                .noBackupDirectory(false).build();
            // The configured factory creates the actual helper, with the RoomOpenHelper as its
            // open and upgrade callback.
            return configuration.sqliteOpenHelperFactory.create(helperConfig);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so an empty list is returned, and no auto-migration specs are
        // required either.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers the DAO class with an empty list of required type converters.
        hashMap.put(PhoneNotificationsDao_Impl.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PhoneNotificationsDao_Impl phoneNotificationsDao() {
        PhoneNotificationsDao_Impl phoneNotificationsDao_Impl;
        // Fast path without locking once the DAO exists; the volatile field makes the published
        // instance visible to other threads.
        if (this._phoneNotificationsDao != null) {
            return this._phoneNotificationsDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two racing threads cannot both create a DAO for
            // this database.
            if (this._phoneNotificationsDao == null) {
                this._phoneNotificationsDao = new PhoneNotificationsDao_Impl(this);
            }
            phoneNotificationsDao_Impl = this._phoneNotificationsDao;
        }
        return phoneNotificationsDao_Impl;
    }

    @Override
    public void clearAllTables() {
        // Empties the one table this database owns.
        clearTable("phone-notifications_table");
    }
}
