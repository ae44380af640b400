/*
 * Mutable request body for user feedback, carrying the sender's email, the feedback text and a
 * logs string. @Keep stops code shrinking from stripping or renaming it.
 */
package com.lanvivo.forwardsms.data.email;

import androidx.annotation.Keep;

@Keep
public final class SendFeedbackPayload {
    public static final int $stable = 8;
    private String senderEmail;
    private String message;
    private String logs;

    /**
     * Stores all three values as given. Nothing is checked or trimmed, so null or empty strings
     * pass through unchanged.
     */
    public SendFeedbackPayload(String senderEmail, String message, String logs) {
        this.senderEmail = senderEmail;
        this.message = message;
        this.logs = logs;
    }

    public String getLogs() {
        return logs;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }
}
