/*
 * Abstract Room database exposing the pending-message DAO, with a volatile static slot for a
 * shared instance.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import com.lanvivo.forwardsms.data.AppRoomDatabase;

public abstract class PendingMessagesRoomDatabase extends AppRoomDatabase {
    public static volatile PendingMessagesRoomDatabase INSTANCE;
    public static final Object Companion = new Object();

    public abstract PendingMessagesDao_Impl pendingMessageDao();
}
