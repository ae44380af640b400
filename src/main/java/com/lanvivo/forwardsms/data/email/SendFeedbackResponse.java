/*
 * Mutable response body of the feedback request, holding one message string set by the constructor
 * or setter.
 */
package com.lanvivo.forwardsms.data.email;

import androidx.annotation.Keep;

@Keep
public final class SendFeedbackResponse {
    public static final int $stable = 8;
    private String message;

    public SendFeedbackResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
