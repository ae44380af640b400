/*
 * HTTP methods offered for a URL. Each label equals its constant's name, so label and name() give
 * the same string for all three.
 */
package com.lanvivo.forwardsms.models;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum URLMethod {
    POST("POST"),
    PUT("PUT"),
    GET("GET");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    URLMethod(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
