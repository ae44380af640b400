/*
 * Room's concrete database for the pending-message table. It builds the SQLite open helper,
 * reports changes to that single table to observers, and hands out one lazily created DAO per
 * database instance.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import android.content.Context;

import androidx.annotation.NonNull;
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

@SuppressWarnings("unchecked")
public final class PendingMessagesRoomDatabase_Impl extends PendingMessagesRoomDatabase {
  /**
   * Volatile so a DAO published under the lock in pendingMessageDao is fully visible to threads
   * that read it without locking.
   */
  public volatile PendingMessagesDao_Impl _pendingMessagesDao;

  public static final int clinitFlag = 0;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two strings are passed as RoomOpenHelper's identity and legacy hash arguments, which
    // Room checks against the schema stored in the file when it opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RuleRoomDatabase_Impl$1(this, 3, 1), "91ad20d7e86fcc66cd82d26069d3e413", "66f3deaf5758d7e3dc7c25a403458fe6");
    final Context context = config.context;
    // A configuration without a context cannot build the helper, so it fails with
    // IllegalArgumentException.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(config.name)
        .callback(_openCallback)
        .noBackupDirectory(false).build();
    return config.sqliteOpenHelperFactory.create(_helperConfig);
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only pending-message_table is tracked, with no shadow tables or views, so observers of any
    // other table name would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending-message_table");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, so Room requires no supplied type converters for
    // it.
    _typeConvertersMap.put(PendingMessagesDao_Impl.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so a schema version change needs migrations supplied
    // elsewhere.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * The first check skips the lock once the DAO exists; the second check, inside the lock, keeps
   * two first callers from each creating a DAO.
   */
  @Override
  public final PendingMessagesDao_Impl pendingMessageDao() {
    if (_pendingMessagesDao != null) {
      return _pendingMessagesDao;
    } else {
      synchronized(this) {
        if(_pendingMessagesDao == null) {
          _pendingMessagesDao = new PendingMessagesDao_Impl(this);
        }
        return _pendingMessagesDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the single table this database owns.
    clearTable("pending-message_table");
  }
}
