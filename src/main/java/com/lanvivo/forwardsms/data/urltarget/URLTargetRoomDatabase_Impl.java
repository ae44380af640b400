/*
 * Concrete Room database for URL targets. It watches the single table url-target_table for
 * changes, builds the SQLite open helper from the given configuration, and lazily creates one
 * shared URLTargetDao_Impl. The invalidation tracker is what lets the flows built in
 * URLTargetRepository run their queries again after a write.
 */
package com.lanvivo.forwardsms.data.urltarget;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class URLTargetRoomDatabase_Impl extends URLTargetRoomDatabase {

  public volatile URLTargetDao_Impl _uRLTargetDao;
  public static final int initFlag;

  static {
    initFlag = 0;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so url-target_table is the only table watched for
    // invalidation.
    final HashMap _shadowTablesMap;
    _shadowTablesMap = new HashMap(0);
    HashMap hashMap = new HashMap(0);
    return new InvalidationTracker(this, _shadowTablesMap, hashMap, "url-target_table");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback;
    _openCallback = new RoomOpenHelper(configuration, new RuleRoomDatabase_Impl$1(this, 1, 3), "ad97c727c319d09971b36ce4399ac1eb", "e6ac40562e2c1cb30c5d84e614564172");
    final Context context = configuration.context;
    // A null context throws instead of building a helper. Otherwise the helper takes its file name
    // from the configuration, uses the Room open callback, and is built by the configured factory.
    if (context != null) {
      final SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context)
          .name(configuration.name)
          .callback(_openCallback)
          .noBackupDirectory(false).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    } else {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is always empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap;
    _typeConvertersMap = new HashMap();
    // The DAO needs no outside type converters, because it converts URLMethod with its own static
    // methods.
    _typeConvertersMap.put(URLTargetDao_Impl.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final URLTargetDao_Impl urlTargetDao() {
    // Double-checked locking. The volatile field lets later calls return without taking the lock,
    // and the re-check inside synchronized makes concurrent first calls share one DAO instead of
    // each building its own adapters.
    if (this._uRLTargetDao != null) {
      return this._uRLTargetDao;
    }
    URLTargetDao_Impl dao;
    synchronized (this) {
      if (this._uRLTargetDao == null) {
        this._uRLTargetDao = new URLTargetDao_Impl(this);
      }
      dao = this._uRLTargetDao;
    }
    return dao;
  }

  @Override
  public void clearAllTables() {
    clearTable("url-target_table");
  }
}
