/*
 * Base job service that builds a service-scoped Dagger component lazily. In onCreate it uses that
 * component to set the subclass's forwardMessageUseCase before the superclass onCreate runs.
 * generatedComponent creates the ServiceComponentManager under a lock on first use and returns its
 * component on every call.
 */
package com.lanvivo.forwardsms.services;

import android.app.job.JobService;

import com.lanvivo.forwardsms.DaggerForwardSMSApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NetworkConnectivityJobService extends JobService implements
        GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * A plain boolean rather than volatile, because it is read and written only in onCreate.
     */
    public boolean injected = false;

    public Hilt_NetworkConnectivityJobService() {}

    /**
     * @return the generated component
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            NetworkConnectivityJobService_GeneratedInjector injector = (NetworkConnectivityJobService_GeneratedInjector) generatedComponent();
            ((NetworkConnectivityJobService) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$ServiceCImpl) injector).singletonCImpl.forwardMessageUseCase();
        }
        super.onCreate();
    }
}
