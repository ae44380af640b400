/*
 * Request body holding one app version number for the server's version check; the number can be
 * replaced through its setter.
 */
package com.lanvivo.forwardsms.data.version;

import androidx.annotation.Keep;

@Keep
public final class ValidateVersionPayload {
    public static final int $stable = 8;
    private int version;

    public ValidateVersionPayload(int version) {
        this.version = version;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }
}
