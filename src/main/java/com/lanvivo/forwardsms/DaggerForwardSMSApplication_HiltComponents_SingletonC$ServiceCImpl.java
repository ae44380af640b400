/*
 * Service-level Hilt component used to inject the network connectivity job service. It holds only
 * its singleton parent and declares no bindings of its own, so what the service receives comes
 * from that parent.
 */
package com.lanvivo.forwardsms;

import com.lanvivo.forwardsms.services.NetworkConnectivityJobService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$ServiceCImpl implements NetworkConnectivityJobService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
