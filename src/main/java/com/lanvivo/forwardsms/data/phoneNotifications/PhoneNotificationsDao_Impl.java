/*
 * Holds the Room database, a PhoneNotificationsConvertor instance and an insertion adapter built
 * against this object and the database. The repository runs its writes through this adapter,
 * inside a transaction it opens on the same database.
 */
package com.lanvivo.forwardsms.data.phoneNotifications;

import androidx.room.RoomDatabase;

import com.lanvivo.forwardsms.data.rule.RuleDao_Impl$1;

public final class PhoneNotificationsDao_Impl {
    public final RoomDatabase __db;
    public final RuleDao_Impl$1 __insertionAdapterOfPhoneNotifications;
    public final PhoneNotificationsConvertor __phoneNotificationsConvertor;

    public PhoneNotificationsDao_Impl(RoomDatabase __db) {
        this.__phoneNotificationsConvertor = new PhoneNotificationsConvertor();
        this.__db = __db;
        this.__insertionAdapterOfPhoneNotifications = new RuleDao_Impl$1(this, __db, 2);
    }
}
