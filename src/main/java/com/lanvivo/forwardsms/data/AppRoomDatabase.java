/*
 * Gives Room databases final members that reach Room's protected state, plus clearTable, which
 * empties one table in a transaction.
 */
package com.lanvivo.forwardsms.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Base of the app's Room databases. Their open-helper delegate (RuleRoomDatabase_Impl$1) is a class
 * of its own, so it reaches the opened connection, the builder's callbacks and the invalidation
 * tracker, which Room keeps protected, through these members.
 */
public abstract class AppRoomDatabase extends RoomDatabase {

    public final void setDatabase(SupportSQLiteDatabase database) {
        mDatabase = database;
    }

    public final List<? extends Callback> getCallbacks() {
        return mCallbacks;
    }

    public final void initInvalidationTracker(SupportSQLiteDatabase database) {
        internalInitInvalidationTracker(database);
    }

    /**
     * Deletes every row of the database's one table.
     */
    protected final void clearTable(String table) {
        // Throws on the main thread unless the builder allowed main-thread queries, so callers
        // must run this in the background.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // The transaction makes the delete commit as one unit. If execSQL throws,
        // setTransactionSuccessful is never reached, so endTransaction in finally rolls the
        // transaction back.
        try {
            beginTransaction();
            // Backticks quote the name, so a table name with a hyphen, such as
            // pending-message_table, still parses.
            database.execSQL("DELETE FROM `" + table + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
