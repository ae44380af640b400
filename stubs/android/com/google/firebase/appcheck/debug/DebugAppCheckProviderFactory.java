// Stand-in for Firebase App Check's debug provider (not served from a registry).
package com.google.firebase.appcheck.debug;

import com.google.firebase.appcheck.AppCheckProviderFactory;

import java.util.UUID;

public final class DebugAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final DebugAppCheckProviderFactory INSTANCE = new DebugAppCheckProviderFactory();
    private final String token = "debug-" + UUID.randomUUID();

    public static DebugAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String createToken() {
        return token;
    }
}
