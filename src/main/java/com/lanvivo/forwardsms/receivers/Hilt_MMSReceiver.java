/*
 * Shared base for six broadcast receivers that fills each receiver's forwardMessageUseCase field
 * from the app's singleton Dagger component. onReceive calls inject, which picks a branch by
 * classId. Each branch looks up the component for the context, casts it to the matching marker
 * interface and then to the singleton component implementation, and assigns the use case on the
 * concrete subclass. The injected flag and injectedLock are shared by all branches, so the
 * assignment happens at most once per instance even when several threads call inject.
 */
package com.lanvivo.forwardsms.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvivo.forwardsms.DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_MMSReceiver extends BroadcastReceiver {
    // Selects which receiver subclass is injected: 0 MMS, 1 battery, 2 boot, 3 missed call, 4 SMS, other shutdown.
    public final int classId;
    /**
     * Volatile so that a thread reading true also sees the use case assigned before it was set. It
     * is checked once without the lock to skip locking on later calls, and again under the lock so
     * that two racing threads inject only once.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    public Hilt_MMSReceiver(int classId) {
        this.classId = classId;
    }

    /**
     * Each branch casts this to a concrete subclass, so classId must match the real subclass or
     * the cast throws ClassCastException. For example, a ShutDownReceiver built with classId 1
     * would be cast to BatteryReceiver.
     */
    public final void inject(Context context) {
        switch (classId) {
            case 0:
                injectMMSReceiver(context);
                return;
            case 1:
                injectBatteryReceiver(context);
                return;
            case 2:
                injectBootUpReceiver(context);
                return;
            case 3:
                injectMissedCallReceiver(context);
                return;
            case 4:
                injectSMSReceiver(context);
                return;
            default:
                if (!injected) {
                    synchronized (injectedLock) {
                        if (!injected) {
                            // The component is cast first to the marker interface and then to the
                            // singleton component implementation, which is the type that exposes
                            // forwardMessageUseCase.
                            ShutDownReceiver_GeneratedInjector injector = (ShutDownReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                            ((ShutDownReceiver) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl) injector).forwardMessageUseCase();
                            injected = true;
                        }
                    }
                }
                return;
        }
    }

    /**
     * Every branch does the same thing, so the only work here is the one-time injection. A second
     * broadcast to the same instance finds injected true and returns without taking the lock.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (classId) {
            case 0:
                inject(context);
                return;
            case 1:
                inject(context);
                return;
            case 2:
                inject(context);
                return;
            case 3:
                inject(context);
                return;
            case 4:
                inject(context);
                return;
            default:
                inject(context);
                return;
        }
    }

    /**
     * Uses the same double-checked pattern as the shutdown branch and differs only in the marker
     * interface and the subclass whose field is set. The helpers below follow the same pattern.
     */
    private void injectBatteryReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    BatteryReceiver_GeneratedInjector injector = (BatteryReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((BatteryReceiver) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl) injector).forwardMessageUseCase();
                    injected = true;
                }
            }
        }
    }

    private void injectBootUpReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    BootUpReceiver_GeneratedInjector injector = (BootUpReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((BootUpReceiver) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl) injector).forwardMessageUseCase();
                    injected = true;
                }
            }
        }
    }

    private void injectMMSReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    MMSReceiver_GeneratedInjector injector = (MMSReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((MMSReceiver) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl) injector).forwardMessageUseCase();
                    injected = true;
                }
            }
        }
    }

    private void injectMissedCallReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    MissedCallReceiver_GeneratedInjector injector = (MissedCallReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((MissedCallReceiver) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl) injector).forwardMessageUseCase();
                    injected = true;
                }
            }
        }
    }

    private void injectSMSReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    SMSReceiver_GeneratedInjector injector = (SMSReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((SMSReceiver) this).forwardMessageUseCase = ((DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl) injector).forwardMessageUseCase();
                    injected = true;
                }
            }
        }
    }
}
