/*
 * Builds the application-wide objects behind the singleton component's providers, choosing what to
 * build from the integer id given at construction. Ids 0 to 7 map to three Room databases, a
 * preferences DataStore, a typed user preferences DataStore that migrates from it, a URL target
 * database, and two plain objects; any other id throws AssertionError. The singleton component
 * wraps each instance in DoubleCheck, so get runs once per id. Id 4 reaches back into the
 * component for the store built by id 3.
 */
package com.lanvivo.forwardsms;

import android.content.Context;

import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesDatabaseModule;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsDatabaseModule;
import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository;
import com.lanvivo.forwardsms.data.rule.RoomDatabaseModule;
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase;
import com.lanvivo.forwardsms.data.userpreferences.PreferencesDataStoreInitialValueKt;
import com.lanvivo.forwardsms.data.userpreferences.ProtoDataStoreMigration;
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesSerializer;
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase_Factory;
import com.lanvivo.forwardsms.models.UserPreferences;
import com.lanvivo.forwardsms.utils.SimUtils;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider implements Provider {
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  // Selects the case in get. It must match the index the singleton component passed for the field
  // this provider fills.
  public final int id;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: // com.lanvivo.forwardsms.data.rule.RuleRoomDatabase
        {
          RoomDatabaseModule roomDatabaseModule = singletonCImpl.roomDatabaseModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          // The application context module supplies the context. checkNotNullFromProvides throws
          // if it is null, so a null never reaches the database builder; ids 1, 2, 3, 4 and 5
          // repeat this check.
          Preconditions.checkNotNullFromProvides(context);
          // Construction is delegated to ForwardMessageUseCase_Factory with the module and
          // context; ids 1 and 2 follow the same pattern with their own modules.
          return ForwardMessageUseCase_Factory.provideRoomDatabase(roomDatabaseModule, context);
        }

      case 1: // com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase
        {
          PendingMessagesDatabaseModule pendingMessagesDatabaseModule = singletonCImpl.pendingMessagesDatabaseModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          return ForwardMessageUseCase_Factory.providePendingMessagesRoomDatabase(pendingMessagesDatabaseModule, context);
        }

      case 2: // com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase
        {
          PhoneNotificationsDatabaseModule phoneNotificationsDatabaseModule = singletonCImpl.phoneNotificationsDatabaseModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          return ForwardMessageUseCase_Factory.providePhoneNotificationsRoomDatabase(phoneNotificationsDatabaseModule, context);
        }

      case 3: // preferences data store
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          // If the file cannot be read, the handler replaces its contents with the value from
          // getPreferencesDataStoreInitialValue instead of failing every read.
          ReplaceFileCorruptionHandler corruptionHandler = new ReplaceFileCorruptionHandler(PreferencesDataStoreInitialValueKt.getPreferencesDataStoreInitialValue());
          List migrations = CollectionsKt.emptyList();
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          // A SupervisorJob keeps one failed child coroutine from cancelling the store's whole
          // scope, and the IO dispatcher keeps file work off the main thread; id 4 builds its
          // scope the same way.
          CompletableJob job = SupervisorKt.SupervisorJob(null);
          CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
          // The migration list is empty, so this store has nothing to migrate. A DataStore file
          // must have only one active store. The DoubleCheck around this provider keeps it to one
          // instance per component.
          return PreferenceDataStoreFactory.INSTANCE.create(corruptionHandler, migrations, scope,
              () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "user_preferences"));
        }

      case 4: // user preferences proto data store, migrating from the preferences data store
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          // Goes through the component's DoubleCheck provider, so the migration reads the same
          // preferences store instance id 3 created, not a second store on the same file.
          DataStore preferencesStore = (DataStore) singletonCImpl.providePreferencesDataStoreProvider.get();
          UserPreferencesSerializer serializer = UserPreferencesSerializer.INSTANCE;
          // The single migration receives the context and the old store; DataStore runs migrations
          // before the new store serves its first data.
          List migrations = CollectionsKt.listOf(new ProtoDataStoreMigration(context, preferencesStore));
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          CompletableJob job = SupervisorKt.SupervisorJob(null);
          CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
          // A corrupt file is replaced by the default preferences.
          ReplaceFileCorruptionHandler corruptionHandler = new ReplaceFileCorruptionHandler(exception -> new UserPreferences());
          return DataStoreFactory.INSTANCE.create(serializer, corruptionHandler, migrations, scope,
              () -> DataStoreFile.dataStoreFile(context, "user_preferences.json"));
        }

      case 5: // com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          // The companion object serves as the lock for the double-checked build below.
          Object companion = URLTargetRoomDatabase.Companion;
          // Reading INSTANCE before taking the lock skips synchronization once the database
          // exists.
          URLTargetRoomDatabase database = URLTargetRoomDatabase.INSTANCE;
          if (database == null) {
            synchronized (companion) {
              // Another thread may have built it while this one waited for the lock.
              if (URLTargetRoomDatabase.INSTANCE != null) return URLTargetRoomDatabase.INSTANCE;
              // Uses the application context, so the database does not hold on to a shorter-lived
              // context, and takes the database name from a string resource.
              RoomDatabase.Builder<URLTargetRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), URLTargetRoomDatabase.class, context.getString(R.string.url_target_database_key));
              // When the schema version changes and no migration is given, Room drops and
              // recreates the tables, so stored URL targets are lost.
              builder.fallbackToDestructiveMigration();
              database = builder.build();
              // Storing it in the shared static field lets later calls, here or elsewhere, reuse
              // this database instead of building another.
              URLTargetRoomDatabase.INSTANCE = database;
            }
          }
          return database;
        }

      case 6: // com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository
        // A plain constructor; DoubleCheck in the component makes this a single instance, so every
        // view model that takes it receives the same object. The same holds for SimUtils below.
        return new AdvanceRuleRepository();

      case 7: // com.lanvivo.forwardsms.utils.SimUtils
        return new SimUtils();

      // An id outside 0 to 7 means the component and this switch have drifted apart.
      default: throw new AssertionError(id);
    }
  }
}
