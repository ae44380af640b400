/*
 * Runs a prepared query against url-target_table and turns the cursor rows into URLTarget objects.
 * When queryKind is 0 it returns every row as a list, and for any other value it returns only the
 * first row. URLTargetRepository builds one of these with an already bound RoomSQLiteQuery and
 * hands it to CoroutinesRoom.createFlow, which calls it again each time the table changes. Both
 * branches read the same five columns, and both pass the method column through
 * URLTargetDao_Impl.urlMethodFromString. The statement goes back to Room's pool only in finalize.
 */
package com.lanvivo.forwardsms.data.urltarget;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvivo.forwardsms.models.URLMethod;
import com.lanvivo.forwardsms.models.URLTarget;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class URLTargetQueryCallable implements Callable<Object> {
  // 0 reads all rows into a list, any other value reads only the first row
  public final int queryKind;

  public final URLTargetDao_Impl dao;

  /**
   * The caller binds this before construction. It is released only in finalize, so it stays usable
   * for every repeated call made by the flow.
   */
  public final RoomSQLiteQuery statement;

  public URLTargetQueryCallable(final URLTargetDao_Impl dao,
      final RoomSQLiteQuery statement, final int queryKind) {
    this.queryKind = queryKind;
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    RoomSQLiteQuery m = this.statement;
    switch (queryKind) {
      case 0:
        m.release();
        return;
      default:
        m.release();
        return;
    }
  }

  @Override
  public final Object call() {
    switch (queryKind) {
      case 0: {
        // Column indexes are looked up by name once, before any row is read. If a column is
        // missing, the read throws at once, and the finally block still closes the cursor.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList list;
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int methodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "method");
          int hintNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hintName");
          int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
          int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
          // The list is sized to the row count. An empty table gives an empty list, not null.
          list = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            // A method value other than GET, PUT or POST stops the whole read with
            // IllegalArgumentException, so no partial list is returned.
            URLMethod urlMethod = URLTargetDao_Impl.urlMethodFromString(dao, cursor.getString(methodIndex));
            String hintName;
            // Checking isNull first means a SQL NULL in a text column always becomes a Java null,
            // whatever getString would do with NULL.
            if (cursor.isNull(hintNameIndex)) {
              hintName = null;
            } else {
              hintName = cursor.getString(hintNameIndex);
            }
            String url;
            if (cursor.isNull(urlIndex)) {
              url = null;
            } else {
              url = cursor.getString(urlIndex);
            }
            String body;
            if (cursor.isNull(bodyIndex)) {
              body = null;
            } else {
              body = cursor.getString(bodyIndex);
            }
            list.add(new URLTarget(id, urlMethod, hintName, url, body));
          }
        } finally {
          cursor.close();
        }
        return list;
      }
      default: {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int methodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "method");
          int hintNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hintName");
          int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
          int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
          Object result;
          // Only the first row is used. For an id that matches nothing, the result is null rather
          // than an exception, so the flow emits null for a missing target.
          if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            URLMethod urlMethod = URLTargetDao_Impl.urlMethodFromString(dao, cursor.getString(methodIndex));
            String hintName;
            if (cursor.isNull(hintNameIndex)) {
              hintName = null;
            } else {
              hintName = cursor.getString(hintNameIndex);
            }
            String url;
            if (cursor.isNull(urlIndex)) {
              url = null;
            } else {
              url = cursor.getString(urlIndex);
            }
            String body;
            if (cursor.isNull(bodyIndex)) {
              body = null;
            } else {
              body = cursor.getString(bodyIndex);
            }
            result = new URLTarget(id, urlMethod, hintName, url, body);
          } else {
            result = null;
          }
          return result;
        } finally {
          cursor.close();
        }
      }
    }
  }
}
