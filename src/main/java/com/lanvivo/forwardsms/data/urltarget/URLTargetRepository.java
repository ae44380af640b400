package com.lanvivo.forwardsms.data.urltarget;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.SafeFlow;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class URLTargetRepository {
    public final URLTargetDao_Impl urlTargetDao;

    public final OkHttpClient client;

    public URLTargetRepository(URLTargetDao_Impl urlTargetDao) {
        this.urlTargetDao = urlTargetDao;
        // Zero bind arguments, since this query has no placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM `url-target_table`");
        String[] tables = {"url-target_table"};
        URLTargetQueryCallable callable = new URLTargetQueryCallable(urlTargetDao, query, 0);
        Room.createFlow(urlTargetDao.__db, tables, callable);
        client = new OkHttpClient();
    }

    public final SafeFlow findURLTargetByID(long id) {
        Timber.Forest.d("finding url target " + id);
        // One argument slot is reserved for the id placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM `url-target_table` WHERE id=?");
        query.bindLong(id, 1);
        String[] tables = {"url-target_table"};
        // Kind 1 emits a single URLTarget or null. Room re-runs it whenever url-target_table
        // changes.
        URLTargetQueryCallable callable = new URLTargetQueryCallable(urlTargetDao, query, 1);
        return Room.createFlow(urlTargetDao.__db, tables, callable);
    }

}
