// Stand-in for Firebase's FirebaseApp (not served from a registry): only the members the app calls.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        return getInstance();
    }

    /**
     * Behaves as if Firebase's start-up provider had initialised the default app.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
