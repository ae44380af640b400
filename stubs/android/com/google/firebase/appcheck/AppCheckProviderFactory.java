// Stand-in for Firebase App Check's provider factory type (not served from a registry).
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
    /**
     * The token the installed provider hands out; the stand-in backend does not verify it.
     */
    String createToken();
}
