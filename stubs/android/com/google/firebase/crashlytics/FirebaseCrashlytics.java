// Stand-in for Firebase Crashlytics (not served from a registry): reports are written to the log.
package com.google.firebase.crashlytics;

import timber.log.Timber;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Timber.d("Crashlytics log " + message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Timber.d("Crashlytics exception " + throwable);
        }
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
