/*
 * Concrete Room database for rules: it gives RoomOpenHelper the RuleRoomDatabase_Impl$1 delegate
 * with classId 0 and version 2, watches rule_table for changes, and hands every caller one lazily
 * built RuleDao_Impl.
 */
package com.lanvivo.forwardsms.data.rule;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RuleRoomDatabase_Impl extends RuleRoomDatabase {
    
    /**
     * volatile so a thread taking the unlocked path in ruleDao sees a fully built DAO.
     */
    public volatile RuleDao_Impl _ruleDao;

    public static final int clinitFlag = 0;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "rule_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash must match the one createAllTables writes for classId 0.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RuleRoomDatabase_Impl$1(this, 2, 0), "41806ca1cda1768e09bc7d11367610d4", "cb77bbc0c99aca6d9cd5bea5e6e8fcb8");
        final Context context = databaseConfiguration.context;
        // A null context throws IllegalArgumentException before any file is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(databaseConfiguration.name)
            .callback(roomOpenHelper)
            .noBackupDirectory(false).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap hashMap = new HashMap();
        // RuleDao_Impl maps to an empty list, so it requires no type converters.
        hashMap.put(RuleDao_Impl.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RuleDao_Impl ruleDao() {
        RuleDao_Impl ruleDao;
        // Unlocked fast path; the synchronized block rechecks so two racing threads still create
        // one instance.
        if (_ruleDao != null) {
            return _ruleDao;
        }
        synchronized (this) {
            if (_ruleDao == null) {
                _ruleDao = new RuleDao_Impl(this);
            }
            ruleDao = _ruleDao;
        }
        return ruleDao;
    }

    @Override
    public void clearAllTables() {
        clearTable("rule_table");
    }
}
