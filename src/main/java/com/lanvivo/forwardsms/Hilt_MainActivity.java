/*
 * Base class of the main activity that ties it to the activity-level dependency component and
 * ViewModel creation. The component manager is created lazily on first use and shared by
 * injection, the saved-state holder and generatedComponent. The context-available listener
 * resolves the component during super.onCreate. onCreate then wires creation extras into the
 * holder, and onDestroy clears them.
 */
package com.lanvivo.forwardsms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity
            implements GeneratedComponentManager {

  /**
   * Volatile so a thread that passes the unlocked null check sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: only the first caller takes the lock and builds the manager, and later
   * calls return the cached instance without synchronizing.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only fetched when the application hosts a generated component, so it stays
    // null otherwise and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Make sure the CreationExtras is set to the SavedStateHandleHolder before this class returns the null Extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  @Override
  public final void onDestroy() {
      super.onDestroy();
      // Null when onCreate skipped the holder setup; clearing the extras drops the reference once
      // the activity is gone.
      if (savedStateHandleHolder != null) {
          savedStateHandleHolder.setExtras(null);
      }
  }

  @SuppressWarnings("DeprecatedMethod")
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels requested by this activity can be built through the
    // dependency component.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    // The listener runs when the activity's context becomes available, during super.onCreate, so
    // the component is resolved before onCreate reads the holder.
    this.addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        // The activity has no members to inject; the component is only resolved here
        MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
      }
    });
  }
}
