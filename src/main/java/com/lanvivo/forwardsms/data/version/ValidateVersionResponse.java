/*
 * Reply from the version check: whether the app version is accepted, plus a message string. Both
 * values can be read and replaced.
 */
package com.lanvivo.forwardsms.data.version;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ValidateVersionResponse {
    public static final int $stable = 8;
    private boolean isValid;
    private String message;

    public ValidateVersionResponse(boolean isValid, String message) {
        // message may never be null: both the constructor and setMessage throw
        // NullPointerException on null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.isValid = isValid;
        this.message = message;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    public final void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
}
