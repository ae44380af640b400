/*
 * Parses the stored contact string into a PhoneNotificationsContact through a Gson type token.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import com.lanvivo.forwardsms.models.PhoneNotificationsContact;
import com.google.gson.Gson;

/**
 * Converts the contact column, which is stored as Gson JSON.
 */
public final class PhoneNotificationsConvertor {

    public static PhoneNotificationsContact stringToContact(String value) {
        // Makes a new Gson on every call. A null string gives null, and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(value, new PhoneNotificationsConvertor$stringToContact$listType$1().getType());
    }
}
