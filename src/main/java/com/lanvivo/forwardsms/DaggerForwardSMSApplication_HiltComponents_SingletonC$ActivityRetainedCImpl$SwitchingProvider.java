/*
 * Provider that builds a new RetainedLifecycleImpl on every get; the retained component wraps it
 * in DoubleCheck so only one is made per component.
 */
package com.lanvivo.forwardsms;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider implements Provider {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
