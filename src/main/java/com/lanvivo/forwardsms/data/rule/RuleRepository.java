package com.lanvivo.forwardsms.data.rule;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivo.forwardsms.models.Rule;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Writes block inside their own transaction, while reads return flows.
 */
public final class RuleRepository {

    public final SafeFlow allRules;
    public final RuleDao_Impl ruleDao;

    public RuleRepository(RuleDao_Impl ruleDao) {
        this.ruleDao = ruleDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM rule_table");
        String[] tableNames = {"rule_table"};
        RuleDao_Impl$5 queryCallable = new RuleDao_Impl$5(ruleDao, query, 0);
        // Re-runs the query and emits the whole list whenever rule_table is invalidated.
        this.allRules = Room.createFlow(ruleDao.__db, tableNames, queryCallable);
    }

    public final Long addRule(Rule rule) {
        RuleDao_Impl ruleDao = this.ruleDao;
        RoomDatabase roomDatabase = ruleDao.__db;
        // Room rejects this blocking write while a suspending transaction is open.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        long insertedId;
        try {
            RuleDao_Impl$1 insertionAdapter = ruleDao.__insertionAdapterOfRule;
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            try {
                insertionAdapter.bind(statement, rule);
                // Row id of the new row, or -1 if the insert failed.
                insertedId = statement.executeInsert();
            } finally {
                // Released in finally so a failed insert still frees the statement.
                insertionAdapter.release(statement);
            }
            // Must come before ending, or internalEndTransaction rolls the insert back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.internalEndTransaction();
        }
        return new Long(insertedId);
    }

    public final SafeFlow getRuleById(int id) {
        RuleDao_Impl ruleDao = this.ruleDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM rule_table where id=?");
        query.bindLong(1, id);
        // Emits again on any rule_table change, not only for this id.
        return Room.createFlow(ruleDao.__db, new String[]{"rule_table"}, new RuleDao_Impl$5(ruleDao, query, 1));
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
                // Count of changed rows, so 0 means no stored row matched.
                updatedRows = statement.executeUpdateDelete();
            } finally {
                updateAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.internalEndTransaction();
        }
        return new Integer(updatedRows);
    }
}
