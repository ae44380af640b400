/*
 * Mutable request body for forwarding a received message by email. It carries the recipients,
 * subject, text, received date, a delay flag, sender detail and the forward type. The constructor
 * sets every field, and getters and setters expose each one. @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package com.lanvivo.forwardsms.data.email;

import androidx.annotation.Keep;

import com.lanvivo.forwardsms.domain.ForwardMessageType;

import java.util.List;

@Keep
public final class SendEmailPayload {
    public static final int $stable = 8;
    private List<EmailReceiverPayload> to;
    private String subject;
    private String message;
    private String receivedDate;
    private boolean isDelayed;
    private String senderDetail;
    private ForwardMessageType type;

    /**
     * Values are stored as given with no null or empty checks. The recipient list reference is
     * kept rather than copied, so later changes the caller makes to that list show up in the
     * payload.
     */
    public SendEmailPayload(
            List<EmailReceiverPayload> to,
            String subject,
            String message,
            String receivedDate,
            boolean isDelayed,
            String senderDetail,
            ForwardMessageType type
    ) {
        this.to = to;
        this.subject = subject;
        this.message = message;
        this.receivedDate = receivedDate;
        this.isDelayed = isDelayed;
        this.senderDetail = senderDetail;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getSenderDetail() {
        return senderDetail;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes what this payload
     * carries.
     */
    public List<EmailReceiverPayload> getTo() {
        return to;
    }

    public ForwardMessageType getType() {
        return type;
    }

    /**
     * The boolean accessors are named isDelayed and setDelayed, not getIsDelayed, though the field
     * itself is named isDelayed.
     */
    public boolean isDelayed() {
        return isDelayed;
    }

    public void setDelayed(boolean delayed) {
        isDelayed = delayed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setSenderDetail(String senderDetail) {
        this.senderDetail = senderDetail;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTo(List<EmailReceiverPayload> to) {
        this.to = to;
    }

    public void setType(ForwardMessageType type) {
        this.type = type;
    }
}
