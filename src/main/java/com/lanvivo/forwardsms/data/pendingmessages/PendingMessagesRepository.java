/*
 * Wraps the pending-message DAO with a live list of all pending messages plus blocking insert and
 * delete calls. The list is a Room flow that re-runs a select-all callable whenever the
 * pending-message table is invalidated, and both writes touch that table, so a committed write
 * leads the flow to emit a fresh list.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivo.forwardsms.models.PendingMessage;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class PendingMessagesRepository {
    public final Flow<List<PendingMessage>> allPendingMessages;
    public final PendingMessagesDao_Impl pendingMessagesDao;

    public PendingMessagesRepository(PendingMessagesDao_Impl pendingMessagesDao) {
        this.pendingMessagesDao = pendingMessagesDao;
        // The select takes no bind arguments, hence the zero.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM `pending-message_table`", 0);
        PendingMessagesQueryCallable pendingMessagesQueryCallable = new PendingMessagesQueryCallable(pendingMessagesDao, roomSQLiteQuery, 0);
        RoomDatabase roomDatabase = pendingMessagesDao.__db;
        // Writes trigger a re-query only for the table names listed here; false means the query is
        // not wrapped in a transaction.
        this.allPendingMessages = CoroutinesRoom.createFlow(roomDatabase, false, new String[]{"pending-message_table"}, pendingMessagesQueryCallable);
    }

    /**
     * Blocking write, run off the main thread. Returns the new row id.
     */
    public final long addPendingMessage(PendingMessage pendingMessage) {
        RoomDatabase roomDatabase = pendingMessagesDao.__db;
        // Room throws here if the caller is inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long id = pendingMessagesDao.__insertionAdapterOfPendingMessage.insertAndReturnId(pendingMessage);
            // Marked successful only after the insert returns; if it throws, endTransaction rolls
            // the insert back.
            roomDatabase.setTransactionSuccessful();
            return id;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, 0 when no row has that id.
     */
    public final int deletePendingMessage(int id) {
        RoomDatabase roomDatabase = pendingMessagesDao.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = pendingMessagesDao.__preparedStmtOfDeletePendingMessage.acquire();
        statement.bindLong(1, id);
        roomDatabase.beginTransaction();
        try {
            int deletedRows = statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return deletedRows;
        } finally {
            roomDatabase.endTransaction();
            // Released after the transaction ends so the shared delete statement can be handed out
            // again.
            pendingMessagesDao.__preparedStmtOfDeletePendingMessage.release(statement);
        }
    }
}
