// Stand-in for Firebase Analytics (not served from a registry): events are written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import timber.log.Timber;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Timber.d("Analytics event " + name + " " + params);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
