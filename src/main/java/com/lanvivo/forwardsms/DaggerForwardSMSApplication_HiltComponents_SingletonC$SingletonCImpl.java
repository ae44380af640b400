/*
 * Application-wide Hilt component that owns the database and DataStore instances and assembles
 * repositories and the forwarding use case from them. The constructor stores the five modules and
 * wraps one switching provider per id in DoubleCheck, so each database, store and shared object is
 * created once, on first use. Repository methods build a new repository around those shared
 * instances on each call. Child components for retained activities and services receive this
 * component as their parent.
 */
package com.lanvivo.forwardsms;

import androidx.datastore.core.DataStore;

import com.lanvivo.forwardsms.data.email.EmailRepository;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesDao_Impl;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesDatabaseModule;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRepository;
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRoomDatabase;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsDao_Impl;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsDatabaseModule;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRepository;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRoomDatabase;
import com.lanvivo.forwardsms.data.rule.RoomDatabaseModule;
import com.lanvivo.forwardsms.data.rule.RuleDao_Impl;
import com.lanvivo.forwardsms.data.rule.RuleRepository;
import com.lanvivo.forwardsms.data.rule.RuleRoomDatabase;
import com.lanvivo.forwardsms.data.urltarget.URLTargetDao_Impl;
import com.lanvivo.forwardsms.data.urltarget.URLTargetDatabaseModule;
import com.lanvivo.forwardsms.data.urltarget.URLTargetRepository;
import com.lanvivo.forwardsms.data.urltarget.URLTargetRoomDatabase;
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesRepository;
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase;
import com.lanvivo.forwardsms.receivers.BatteryReceiver_GeneratedInjector;
import com.lanvivo.forwardsms.receivers.BootUpReceiver_GeneratedInjector;
import com.lanvivo.forwardsms.receivers.MMSReceiver_GeneratedInjector;
import com.lanvivo.forwardsms.receivers.MissedCallReceiver_GeneratedInjector;
import com.lanvivo.forwardsms.receivers.SMSReceiver_GeneratedInjector;
import com.lanvivo.forwardsms.receivers.ShutDownReceiver_GeneratedInjector;
import com.lanvivo.forwardsms.services.NetworkConnectivityJobScheduler;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl implements ForwardSMSApplication_GeneratedInjector,
    BatteryReceiver_GeneratedInjector,
    BootUpReceiver_GeneratedInjector,
    MMSReceiver_GeneratedInjector,
    MissedCallReceiver_GeneratedInjector,
    SMSReceiver_GeneratedInjector,
    ShutDownReceiver_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
  public final RoomDatabaseModule roomDatabaseModule;

  public final PendingMessagesDatabaseModule pendingMessagesDatabaseModule;

  public final PhoneNotificationsDatabaseModule phoneNotificationsDatabaseModule;

  // Source of the application context for every provider case that needs one.
  public final ApplicationContextModule applicationContextModule;

  public final URLTargetDatabaseModule uRLTargetDatabaseModule;

  // Self reference passed to the switching providers and to child component builders.
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  // Each provider field here is wrapped in DoubleCheck and caches one instance for the life of
  // this component. Callers cast the Object result to the type the matching id builds.
  public final Provider provideRoomDatabaseProvider;

  public final Provider providePendingMessagesRoomDatabaseProvider;

  public final Provider providePhoneNotificationsRoomDatabaseProvider;

  public final Provider providePreferencesDataStoreProvider;

  public final Provider provideProtoDataStoreProvider;

  public final Provider provideURLTargetRoomDatabaseProvider;

  public final Provider advanceRuleRepositoryProvider;

  public final Provider simUtilsProvider;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam,
      PendingMessagesDatabaseModule pendingMessagesDatabaseModuleParam,
      PhoneNotificationsDatabaseModule phoneNotificationsDatabaseModuleParam,
      RoomDatabaseModule roomDatabaseModuleParam,
      URLTargetDatabaseModule uRLTargetDatabaseModuleParam) {
    this.roomDatabaseModule = roomDatabaseModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.pendingMessagesDatabaseModule = pendingMessagesDatabaseModuleParam;
    this.phoneNotificationsDatabaseModule = phoneNotificationsDatabaseModuleParam;
    this.uRLTargetDatabaseModule = uRLTargetDatabaseModuleParam;

    // Ids 0 to 7 must line up with the cases in the switching provider. Because get runs lazily, a
    // case may read another provider field, as id 4 reads providePreferencesDataStoreProvider, as
    // long as nothing calls get during construction.
    this.provideRoomDatabaseProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 0));
    this.providePendingMessagesRoomDatabaseProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 1));
    this.providePhoneNotificationsRoomDatabaseProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 2));
    this.providePreferencesDataStoreProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 3));
    this.provideProtoDataStoreProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 4));
    this.provideURLTargetRoomDatabaseProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 5));
    this.advanceRuleRepositoryProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 6));
    this.simUtilsProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(singletonCImpl, 7));
  }

  // Builds a new use case on each call and fills its fields directly rather than through a
  // constructor.
  public final ForwardMessageUseCase forwardMessageUseCase() {
    ForwardMessageUseCase useCase = new ForwardMessageUseCase();
    // todayFormattedDate starts as the empty string for each new use case.
    useCase.todayFormattedDate = "";
    // This is the same cached rule database ruleRepository uses, so the DAO here and the
    // repository's DAO come from one database.
    RuleRoomDatabase ruleDatabase = (RuleRoomDatabase) provideRoomDatabaseProvider.get();
    RuleDao_Impl ruleDao = ruleDatabase.ruleDao();
    Preconditions.checkNotNullFromProvides(ruleDao);
    useCase.ruleDao = ruleDao;
    PendingMessagesRoomDatabase pendingMessagesDatabase = (PendingMessagesRoomDatabase) providePendingMessagesRoomDatabaseProvider.get();
    PendingMessagesDao_Impl pendingMessagesDao = pendingMessagesDatabase.pendingMessageDao();
    Preconditions.checkNotNullFromProvides(pendingMessagesDao);
    // Pending messages get a fresh repository around the DAO of the cached database.
    useCase.pendingMessagesRepository = new PendingMessagesRepository(pendingMessagesDao);
    // The email repository and the job scheduler are new objects for each use case, not shared
    // ones.
    useCase.emailRepository = new EmailRepository();
    useCase.networkConnectivityJobScheduler = new NetworkConnectivityJobScheduler();
    // Each helper call makes another new repository; only the databases and stores underneath are
    // shared.
    useCase.phoneNotificationsRepository = phoneNotificationsRepository();
    useCase.userPreferencesRepository = userPreferencesRepository();
    useCase.ruleRepository = ruleRepository();
    useCase.urlTargetRepository = uRLTargetRepository();
    return useCase;
  }

  @Override
  public DaggerForwardSMSApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder retainedComponentBuilder() {
    // Each builder receives this component, so the retained component can reach the singleton
    // providers.
    return new DaggerForwardSMSApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public DaggerForwardSMSApplication_HiltComponents_SingletonC.ServiceCBuilder serviceComponentBuilder() {
    // Each service component builder receives this component as its parent.
    return new DaggerForwardSMSApplication_HiltComponents_SingletonC.ServiceCBuilder(singletonCImpl);
  }

  public final PhoneNotificationsRepository phoneNotificationsRepository() {
    // The pattern for each repository method: take the cached database, fetch its DAO, reject a
    // null DAO with checkNotNullFromProvides, and wrap it in a new repository.
    PhoneNotificationsRoomDatabase database = (PhoneNotificationsRoomDatabase) providePhoneNotificationsRoomDatabaseProvider.get();
    PhoneNotificationsDao_Impl dao = database.phoneNotificationsDao();
    Preconditions.checkNotNullFromProvides(dao);
    return new PhoneNotificationsRepository(dao);
  }

  public final RuleRepository ruleRepository() {
    RuleRoomDatabase database = (RuleRoomDatabase) provideRoomDatabaseProvider.get();
    RuleDao_Impl dao = database.ruleDao();
    Preconditions.checkNotNullFromProvides(dao);
    return new RuleRepository(dao);
  }

  public final URLTargetRepository uRLTargetRepository() {
    URLTargetRoomDatabase database = (URLTargetRoomDatabase) provideURLTargetRoomDatabaseProvider.get();
    URLTargetDao_Impl dao = database.urlTargetDao();
    Preconditions.checkNotNullFromProvides(dao);
    return new URLTargetRepository(dao);
  }

  public final UserPreferencesRepository userPreferencesRepository() {
    // Passes both DataStores. Requesting the typed store first still creates the preferences store
    // too, because its migration needs it.
    return new UserPreferencesRepository((DataStore) providePreferencesDataStoreProvider.get(), (DataStore) provideProtoDataStoreProvider.get());
  }
}
