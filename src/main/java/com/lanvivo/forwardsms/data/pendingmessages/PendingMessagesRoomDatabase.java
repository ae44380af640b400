package com.lanvivo.forwardsms.data.pendingmessages;

import androidx.room.RoomDatabase;
import androidx.transition.Transition$1;

public abstract class PendingMessagesRoomDatabase extends RoomDatabase {
    /**
     * Volatile, so an instance published by one thread is seen by others.
     */
    public static volatile PendingMessagesRoomDatabase INSTANCE;
    public static final Transition$1 Companion = new Transition$1(13, 0);

    public abstract PendingMessagesDao_Impl pendingMessageDao();
}
