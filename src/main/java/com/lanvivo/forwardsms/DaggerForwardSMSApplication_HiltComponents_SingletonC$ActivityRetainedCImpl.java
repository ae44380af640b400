/*
 * Hilt component that survives activity recreation and sits between the singleton component and
 * each activity component. It hands its singleton parent and itself to every activity component
 * builder. It also keeps one retained lifecycle object, created lazily on first request and reused
 * afterward.
 */
package com.lanvivo.forwardsms;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  // Self reference, so builders can receive this component under the same name the other
  // components use.
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  public final Provider provideActivityRetainedLifecycleProvider;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck caches the first result, so every getActivityRetainedLifecycle call on this
    // component returns the same lifecycle object.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider());
  }

  @Override
  public DaggerForwardSMSApplication_HiltComponents_SingletonC.ActivityCBuilder activityComponentBuilder() {
    // A fresh builder each time; every activity component it builds shares this retained component
    // and its singleton parent.
    return new DaggerForwardSMSApplication_HiltComponents_SingletonC.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
