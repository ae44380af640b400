/*
 * Gives the app access to stored URL targets. A lookup by id comes back as a Flow that runs its
 * query again whenever url-target_table changes. Inserts and updates run as blocking transactions
 * on the database held by the URLTargetDao_Impl passed in, using that DAO's adapters.
 */
package com.lanvivo.forwardsms.data.urltarget;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivo.forwardsms.models.URLTarget;

import kotlinx.coroutines.flow.Flow;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class URLTargetRepository {
    public final URLTargetDao_Impl urlTargetDao;

    public final OkHttpClient client;

    public URLTargetRepository(URLTargetDao_Impl urlTargetDao) {
        this.urlTargetDao = urlTargetDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `url-target_table`", 0);
        String[] tables = {"url-target_table"};
        URLTargetQueryCallable callable = new URLTargetQueryCallable(urlTargetDao, query, 0);
        CoroutinesRoom.createFlow(urlTargetDao.__db, false, tables, callable);
        client = new OkHttpClient();
    }

    /**
     * The id is bound to the query's one placeholder. queryKind 1 makes the callable return only
     * the first matching row, or null when no target has that id.
     */
    public final Flow<URLTarget> findURLTargetByID(long id) {
        Timber.Forest.d("finding url target " + id);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `url-target_table` WHERE id=?", 1);
        query.bindLong(1, id);
        String[] tables = {"url-target_table"};
        URLTargetQueryCallable callable = new URLTargetQueryCallable(urlTargetDao, query, 1);
        return (Flow<URLTarget>) (Flow) CoroutinesRoom.createFlow(urlTargetDao.__db, false, tables, callable);
    }

    /**
     * Blocking write, run off the main thread. Returns the new row id.
     */
    public final long addURLTarget(URLTarget urlTarget) {
        RoomDatabase roomDatabase = urlTargetDao.__db;
        // This check makes Room fail straight away if the call comes from inside a suspending
        // transaction. The insert commits only if setTransactionSuccessful is reached, so an
        // exception from the adapter rolls it back.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long id = urlTargetDao.__insertionAdapterOfURLTarget.insertAndReturnId(urlTarget);
            roomDatabase.setTransactionSuccessful();
            return id;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void updateURLTarget(URLTarget urlTarget) {
        RoomDatabase roomDatabase = urlTargetDao.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        // The update statement is taken from the adapter's pool and handed back in finally, before
        // the transaction ends, whether the bind or the update throws or not.
        SupportSQLiteStatement statement = urlTargetDao.__updateAdapterOfURLTarget.acquire();
        try {
            urlTargetDao.__updateAdapterOfURLTarget.bind(statement, urlTarget);
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            urlTargetDao.__updateAdapterOfURLTarget.release(statement);
            roomDatabase.endTransaction();
        }
    }

}
