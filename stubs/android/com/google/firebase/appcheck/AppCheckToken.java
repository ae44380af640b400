// Stand-in for Firebase App Check's token (not served from a registry).
package com.google.firebase.appcheck;

public final class AppCheckToken {
    private final String token;

    AppCheckToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
