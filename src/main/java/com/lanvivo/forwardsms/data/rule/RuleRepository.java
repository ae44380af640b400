/*
 * Gives access to rule_table through the Room DAO, returning reads as Flows and running writes
 * directly against the DAO's database. Reads build a RoomSQLiteQuery and pass it with a
 * RuleDao_Impl$5 callable to CoroutinesRoom.createFlow, which watches rule_table so collectors get
 * fresh results after each write. Each write borrows a statement from a DAO adapter, binds it and
 * executes it inside begin, setTransactionSuccessful and endTransaction, then releases the
 * statement. The write methods block the calling thread.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivo.forwardsms.models.Rule;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class RuleRepository {

    /**
     * Emits the whole rule list and queries again whenever rule_table changes; it is built once,
     * in the constructor.
     */
    public final Flow<List<Rule>> allRules;
    public final RuleDao_Impl ruleDao;

    public RuleRepository(RuleDao_Impl ruleDao) {
        this.ruleDao = ruleDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rule_table", 0);
        String[] tableNames = {"rule_table"};
        RuleDao_Impl$5 queryCallable = new RuleDao_Impl$5(ruleDao, query, 0);
        this.allRules = CoroutinesRoom.createFlow(ruleDao.__db, false, tableNames, queryCallable);
    }

    public final Long addRule(Rule rule) {
        RuleDao_Impl ruleDao = this.ruleDao;
        RoomDatabase roomDatabase = ruleDao.__db;
        // Room throws here if a suspending transaction is active, because this blocking write
        // would run outside it.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        long insertedId;
        try {
            RuleDao_Impl$1 insertionAdapter = ruleDao.__insertionAdapterOfRule;
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            try {
                insertionAdapter.bind(statement, rule);
                insertedId = statement.executeInsert();
            } finally {
                // Gives the statement back to the adapter for reuse, even when bind or
                // executeInsert throws.
                insertionAdapter.release(statement);
            }
            // Must come before ending, or endTransaction rolls the insert back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // Holds the row id SQLite gave the new rule, or -1 if no row was inserted.
        return new Long(insertedId);
    }

    public final Flow<Rule> getRuleById(int id) {
        RuleDao_Impl ruleDao = this.ruleDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rule_table where id=?", 1);
        // The placeholder index is 1-based, so this fills the only '?' in the query.
        query.bindLong(1, id);
        // The Flow emits again on any change to rule_table, not only on changes to this id's row.
        return CoroutinesRoom.createFlow(ruleDao.__db, false, new String[]{"rule_table"}, new RuleDao_Impl$5(ruleDao, query, 1));
    }

    public final Integer updateRule(Rule rule) {
        RuleDao_Impl ruleDao = this.ruleDao;
        RoomDatabase roomDatabase = ruleDao.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        int updatedRows;
        try {
            RuleDao_Impl$2 updateAdapter = ruleDao.__updateAdapterOfRule;
            SupportSQLiteStatement statement = updateAdapter.acquire();
            try {
                updateAdapter.bind(statement, rule);
                // Number of rows changed; 0 means no stored row matched.
                updatedRows = statement.executeUpdateDelete();
            } finally {
                updateAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return new Integer(updatedRows);
    }

    public final Integer deleteRuleById(int id) {
        RuleDao_Impl ruleDao = this.ruleDao;
        RoomDatabase roomDatabase = ruleDao.__db;
        roomDatabase.assertNotSuspendingTransaction();
        // Unlike insert and update, this acquires and binds the statement before the transaction
        // starts, so the outer finally releases it whatever the transaction does.
        RuleDao_Impl$3 deleteStatement = ruleDao.__preparedStmtOfDeleteRuleById;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        int deletedRows;
        try {
            roomDatabase.beginTransaction();
            try {
                deletedRows = statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        // Number of rows deleted, boxed to Integer.
        return deletedRows;
    }
}
