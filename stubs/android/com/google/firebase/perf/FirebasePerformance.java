// Stand-in for Firebase Performance Monitoring (not served from a registry).
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
