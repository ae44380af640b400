package com.lanvivo.forwardsms;

import _COROUTINE.ArtificialStackFrames;

import android.content.Context;

import androidx.collection.internal.Lock;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.window.PopupLayoutHelperImpl;
import androidx.datastore.core.DataMigrationInitializer$Companion$getInitializer$1;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferencesSerializer;
import androidx.navigation.compose.NavHostControllerKt$rememberNavController$1;
import androidx.room.Room;
import androidx.room.RoomDatabase$Builder;
import androidx.transition.Transition$1;

import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository;
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase;
import com.lanvivo.forwardsms.data.userpreferences.ProtoDataStoreModule$provideProtoDataStore$1;
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesSerializer;
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase_Factory;
import com.lanvivo.forwardsms.utils.SimUtils;

import dagger.internal.Provider;

import java.util.List;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.UnsignedKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okhttp3.Handshake$peerCertificates$2;

import okio.Utf8;

/**
 * One provider class serves every singleton binding, and id chooses the branch in get(). The
 * singleton component wraps each instance in DoubleCheck, so a branch's result is cached after its
 * first successful call.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider implements Provider {
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final int id;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    // Ids 0 to 7 match those passed in the singleton component constructor. Any other id throws
    // AssertionError.
    switch (id) {
      case 0: // com.lanvivo.forwardsms.data.rule.RuleRoomDatabase
        {
          ArtificialStackFrames roomDatabaseModule = singletonCImpl.roomDatabaseModule;
          Context context = singletonCImpl.applicationContextModule.mContext;
          // Null check on the application context before it is handed to the database builder.
          TuplesKt.checkNotNullFromProvides(context);
          return ForwardMessageUseCase_Factory.provideRoomDatabase(roomDatabaseModule, context);
        }

      case 1: // com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase
        {
          PopupLayoutHelperImpl pendingMessagesDatabaseModule = singletonCImpl.pendingMessagesDatabaseModule;
          Context context = singletonCImpl.applicationContextModule.mContext;
          TuplesKt.checkNotNullFromProvides(context);
          return ForwardMessageUseCase_Factory.providePendingMessagesRoomDatabase(pendingMessagesDatabaseModule, context);
        }

      case 2: // com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase
        {
          PopupLayoutHelperImpl phoneNotificationsDatabaseModule = singletonCImpl.phoneNotificationsDatabaseModule;
          Context context = singletonCImpl.applicationContextModule.mContext;
          TuplesKt.checkNotNullFromProvides(context);
          return ForwardMessageUseCase_Factory.providePhoneNotificationsRoomDatabase(phoneNotificationsDatabaseModule, context);
        }

      case 3: // preferences data store
        {
          Context context = singletonCImpl.applicationContextModule.mContext;
          TuplesKt.checkNotNullFromProvides(context);
          // The corruption handler, migration list, IO scope and file producer below are all parts
          // of one preferences DataStore.
          DrawResult corruptionHandler = new DrawResult();
          EmptyList migrations = EmptyList.INSTANCE;
          DefaultIoScheduler scheduler = Dispatchers.IO;
          // Under a SupervisorJob, a failing child coroutine does not cancel the store's scope, so
          // later reads and writes on Dispatchers.IO still run.
          SupervisorJobImpl job = UnsignedKt.SupervisorJob$default();
          ContextScope scope = Utf8.CoroutineScope(ResultKt.plus(scheduler, job));
          NavHostControllerKt$rememberNavController$1 fileProducer = new NavHostControllerKt$rememberNavController$1(context, 1);
          PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
          Handshake$peerCertificates$2 wrappedFileProducer = new Handshake$peerCertificates$2(fileProducer, 7);
          // The migration list is empty, so this single initializer has nothing to migrate.
          List initializers = UnsignedKt.listOf(new DataMigrationInitializer$Companion$getInitializer$1(migrations, null));
          // A DataStore file must have only one active store. The DoubleCheck around this provider
          // keeps it to one instance per component.
          SingleProcessDataStore store = new SingleProcessDataStore(wrappedFileProducer, serializer, initializers, corruptionHandler, scope);
          return new PreferenceDataStore(store);
        }

      case 4: // user preferences proto data store, migrating from the preferences data store
        {
          Context context = singletonCImpl.applicationContextModule.mContext;
          TuplesKt.checkNotNullFromProvides(context);
          // Building the proto store pulls the cached preferences store (id 3), because its
          // migration reads from it.
          DataStore preferencesStore = (DataStore) singletonCImpl.providePreferencesDataStoreProvider.get();
          UserPreferencesSerializer serializer = UserPreferencesSerializer.INSTANCE;
          // DataStore runs this migration through the initializer before the proto store serves
          // its first data.
          List migrations = UnsignedKt.listOf(new ProtoDataStoreModule$provideProtoDataStore$1(context, preferencesStore));
          DefaultIoScheduler scheduler = Dispatchers.IO;
          SupervisorJobImpl job = UnsignedKt.SupervisorJob$default();
          ContextScope scope = Utf8.CoroutineScope(ResultKt.plus(scheduler, job));
          NavHostControllerKt$rememberNavController$1 fileProducer = new NavHostControllerKt$rememberNavController$1(context, 2);
          Lock corruptionHandler = new Lock();
          List initializers = UnsignedKt.listOf(new DataMigrationInitializer$Companion$getInitializer$1(migrations, null));
          return new SingleProcessDataStore(fileProducer, serializer, initializers, corruptionHandler, scope);
        }

      case 5: // com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase
        {
          Context context = singletonCImpl.applicationContextModule.mContext;
          TuplesKt.checkNotNullFromProvides(context);
          Transition$1 companion = URLTargetRoomDatabase.Companion;
          URLTargetRoomDatabase database = URLTargetRoomDatabase.INSTANCE;
          // If the static INSTANCE already holds a database, it is returned without building
          // another.
          if (database == null) {
            synchronized (companion) {
              RoomDatabase$Builder builder = Room.databaseBuilder(context.getApplicationContext(), URLTargetRoomDatabase.class, context.getString(R.string.pending_message_database_key));
              // With migrations not required and destructive downgrade allowed, Room recreates the
              // tables when no migration path exists. Existing rows are then lost instead of the
              // open failing.
              builder.mRequireMigration = false;
              builder.mAllowDestructiveMigrationOnDowngrade = true;
              database = (URLTargetRoomDatabase) builder.build();
              URLTargetRoomDatabase.INSTANCE = database;
            }
          }
          return database;
        }

      case 6: // com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository
        // Plain constructor with no database. DoubleCheck makes it one shared instance, so state
        // held in it is common to every view model that receives it.
        return new AdvanceRuleRepository();

      case 7: // com.lanvivo.forwardsms.utils.SimUtils
        return new SimUtils();

      default: throw new AssertionError(id);
    }
  }
}
