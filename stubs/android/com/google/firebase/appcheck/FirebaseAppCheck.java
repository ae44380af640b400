// Stand-in for Firebase App Check (not served from a registry): the token comes from the installed
// provider factory through the real play-services-tasks Task API.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private AppCheckProviderFactory factory;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new IllegalStateException("No App Check provider installed"));
        }
        return Tasks.forResult(new AppCheckToken(factory.createToken()));
    }
}
