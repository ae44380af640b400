package com.lanvivo.forwardsms.data.pendingmessages;

import androidx.room.RoomDatabase;

public abstract class PendingMessagesRoomDatabase extends RoomDatabase {
    /**
     * Volatile, so an instance published by one thread is seen by others.
     */
    public static volatile PendingMessagesRoomDatabase INSTANCE;
    public static final Object Companion = new Object();

    public abstract PendingMessagesDao_Impl pendingMessageDao();
}
