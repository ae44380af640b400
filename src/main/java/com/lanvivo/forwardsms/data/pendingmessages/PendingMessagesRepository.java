package com.lanvivo.forwardsms.data.pendingmessages;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.SafeFlow;

public final class PendingMessagesRepository {
    public final SafeFlow allPendingMessages;
    public final PendingMessagesDao_Impl pendingMessagesDao;

    public PendingMessagesRepository(PendingMessagesDao_Impl pendingMessagesDao) {
        this.pendingMessagesDao = pendingMessagesDao;
        // Zero bind arguments, since the SQL has no placeholders. The statement now belongs to the
        // callable, which releases it.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(0, "SELECT * FROM `pending-message_table`");
        PendingMessagesQueryCallable pendingMessagesQueryCallable = new PendingMessagesQueryCallable(pendingMessagesDao, roomSQLiteQuery, 0);
        RoomDatabase roomDatabase = pendingMessagesDao.__db;
        // The flow re-runs the full query whenever this table is invalidated, emitting the whole
        // list again.
        SafeFlow safeFlow = Room.createFlow(roomDatabase, new String[]{"pending-message_table"}, pendingMessagesQueryCallable);
        this.allPendingMessages = safeFlow;
    }
}
