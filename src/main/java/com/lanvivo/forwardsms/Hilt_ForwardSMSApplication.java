/*
 * Base class of the application that owns the app-wide dependency component. The component manager
 * holds a supplier that builds the component with this application as its context, and
 * generatedComponent returns that same component to callers. onCreate resolves the component
 * before Application startup continues.
 */
package com.lanvivo.forwardsms;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ForwardSMSApplication extends Application
            implements GeneratedComponentManager {

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> DaggerForwardSMSApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_ForwardSMSApplication.this))
              .build());

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes this resolution happen once, even if onCreate is reached again through a
    // subclass.
    if (!injected) {
      injected = true;
      // The application has no members to inject; the component is only resolved here
      ForwardSMSApplication_GeneratedInjector injector =
          (ForwardSMSApplication_GeneratedInjector) componentManager.generatedComponent();
    }
    super.onCreate();
  }

  public boolean injected = false;
}
