/*
 * Creates the application's dependency-injection graph, plus the builders that open each narrower
 * scope below it. builder() collects the application context module, and build() adds fresh
 * database modules before creating the singleton component. The retained, activity, view-model and
 * service builders each keep the parent components they were made with. Each one accepts the
 * runtime object Hilt hands in only to reject null, then builds a child component from those
 * parents. Every child built from one singleton component therefore shares its singleton-scoped
 * objects.
 */
package com.lanvivo.forwardsms;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;

import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesDatabaseModule;
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsDatabaseModule;
import com.lanvivo.forwardsms.data.rule.RoomDatabaseModule;
import com.lanvivo.forwardsms.data.urltarget.URLTargetDatabaseModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Entry to the application's component graph. Builds the singleton component, and holds the
 * builders Hilt's runtime asks for when it creates the retained, activity, view model and
 * service components.
 */
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC {
  /**
   * Private, because the class only serves as a namespace for builder() and the nested builders.
   */
  private DaggerForwardSMSApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Must be set before build(), which fails otherwise.
     */
    private ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here at once, not later when build() runs.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl build() {
      // Throws IllegalStateException naming ApplicationContextModule when it was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The database modules take no arguments, so they are made here. Each call to build() yields
      // a new singleton component with its own module instances.
      return new DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule,
          new PendingMessagesDatabaseModule(), new PhoneNotificationsDatabaseModule(), new RoomDatabaseModule(),
          new URLTargetDatabaseModule());
    }
  }

  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    ActivityRetainedCBuilder(DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Only checked for null. The component built below depends on the singleton component alone.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // The retained component hangs off the singleton component. The activity and view-model
      // builders later receive both of them.
      return new DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
    }
  }

  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    ActivityCBuilder(DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Checked for null only. The activity component is built from its two parents.
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // An activity component gets both the singleton and the retained component, so an activity
      // can reach objects of both scopes.
      return new DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    ViewModelCBuilder(DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Checked for null only, like the lifecycle below.
      Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // View models share the activity's retained component, so objects scoped there are the same
      // for a view model and its activity.
      return new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    ServiceCBuilder(DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Checked for null only. A service has no retained parent, so its component hangs directly
      // off the singleton component.
      Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      return new DaggerForwardSMSApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl);
    }
  }
}
