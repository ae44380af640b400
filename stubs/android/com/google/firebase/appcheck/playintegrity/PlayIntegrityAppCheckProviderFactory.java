// Stand-in for Firebase App Check's play-integrity provider (not served from a registry).
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;

import java.util.UUID;

public final class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();
    private final String token = "play-integrity-" + UUID.randomUUID();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String createToken() {
        return token;
    }
}
