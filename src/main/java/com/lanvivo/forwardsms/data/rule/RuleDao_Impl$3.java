/*
 * Supplies Room with a reusable DELETE that removes the rule_table row whose id is bound to its
 * single placeholder.
 */
package com.lanvivo.forwardsms.data.rule;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RuleDao_Impl$3 extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    return "DELETE FROM rule_table where id=?";
  }

  public RuleDao_Impl$3(RoomDatabase __db) {
    super(__db);
  }
}
