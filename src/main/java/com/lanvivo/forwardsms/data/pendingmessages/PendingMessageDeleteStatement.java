/*
 * Supplies the SQL that deletes one pending message by id. owner keeps the object that created the
 * statement.
 */
package com.lanvivo.forwardsms.data.pendingmessages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room compiles this statement once and reuses it across calls.
 */
public final class PendingMessageDeleteStatement extends SharedSQLiteStatement {
  public final Object owner;

  public PendingMessageDeleteStatement(final Object owner, final RoomDatabase __db) {
    super(__db);
    this.owner = owner;
  }

  /**
   * An id that matches no row deletes nothing, so deleting the same id twice changes nothing.
   */
  @Override
  public final String createQuery() {
    final String _query;
    // The single placeholder is the row id, bound as argument 1.
    _query = "DELETE FROM `pending-message_table` WHERE id=?";
    return _query;
  }
}
